// Stand-in shop server: the goods detail, store, group buy, bargain and points order endpoints.
package shopserver;

public class GoodsApi {

    static void register(ShopServer s) {
    }
}
