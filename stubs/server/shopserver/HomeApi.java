// Stand-in shop server: the home, search, categories, promotions and points shop endpoints.
package shopserver;

public class HomeApi {

    static void register(ShopServer s) {
    }
}
