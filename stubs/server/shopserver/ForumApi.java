// Stand-in shop server: the forum, personal homepage, follows, ask-to-buy and information endpoints.
package shopserver;

public class ForumApi {

    static void register(ShopServer s) {
    }
}
