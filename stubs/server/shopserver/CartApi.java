// Stand-in shop server: the cart, checkout, payment, trade password and address endpoints.
package shopserver;

public class CartApi {

    static void register(ShopServer s) {
    }
}
