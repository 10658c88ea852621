// Stand-in shop server: the seller's side endpoints.
package shopserver;

public class SellerApi {

    static void register(ShopServer s) {
    }
}
