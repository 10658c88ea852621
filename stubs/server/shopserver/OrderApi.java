// Stand-in shop server: the buyer's orders, logistics, comments and after-sale endpoints.
package shopserver;

public class OrderApi {

    static void register(ShopServer s) {
    }
}
