/*
 * Robolectric jobs that drive the forum, post detail, reply thread, post publishing, personal
 * homepages, follow lists, ask-to-buy and article screens through real clicks. Each job then
 * checks both what the screens show and the rows kept in ShopTest's server. Screens are reached
 * from MainActivity's home channel grid, its top banner or the Mine tab. Every step idles the main
 * looper so posted work has run before the next read. Lists are read through their
 * BaseQuickAdapter data, and row views come from an explicit 1080×1920 layout. Jobs seed or edit
 * server rows first and log in with loginAs where a screen needs a user. They wait on conditions
 * rather than on fixed delays.
 */
package com.quavifen.anjigou.ui.homeModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.ShopTest;
import com.quavifen.anjigou.ui.MainActivity;
import com.quavifen.anjigou.ui.homeModel.activity.AskBuyActivity;
import com.quavifen.anjigou.ui.homeModel.activity.FollowFansActivity;
import com.quavifen.anjigou.ui.homeModel.activity.ForumActivity;
import com.quavifen.anjigou.ui.homeModel.activity.ForumCommentActivity;
import com.quavifen.anjigou.ui.homeModel.activity.ForumDetailActivity;
import com.quavifen.anjigou.ui.homeModel.activity.HomepageActivity;
import com.quavifen.anjigou.ui.homeModel.activity.InformationActivity;
import com.quavifen.anjigou.ui.homeModel.activity.PostAskBuyActivity;
import com.quavifen.anjigou.ui.homeModel.activity.PostForumActivity;
import com.quavifen.anjigou.ui.mineModel.MineFragment;
import com.quavifen.anjigou.ui.user.LoginActivity;
import com.quavifen.anjigou.widget.ToolbarControl;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The forum, a post and its comments, publishing, the personal homepage, follows, ask-to-buy, articles. */
public class ForumJobsTest extends ShopTest {

    // ---- steps on the screens

    private static void idle() {
        // Runs every task queued on the main looper now, so clicks, adapter updates and posted
        // callbacks finish before the caller reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first TextView under root showing exactly this text, or null. */
    private static TextView text(View root, String text) {
        // Matches the full text exactly; a TextView whose text only contains the label does not
        // match. Unlike StartTest.texts, hidden views are searched as well.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        // Children are searched in index order, depth first, so the first match in layout order
        // wins.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view showing this text (or the nearest clickable view around it). */
    private static void tap(View root, String label) {
        View view = text(root, label);
        assertNotNull("no " + label, view);
        // The label usually sits on a TextView inside a clickable row, so the loop climbs parents
        // until one has a click listener and clicks that ancestor.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    private static String textOf(View root, int id) {
        // The id must name a TextView, or a subclass of it, under root; the cast is not checked.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String textOf(Activity screen, int id) {
        return textOf(screen.getWindow().getDecorView(), id);
    }

    private static List<?> rows(RecyclerView list) {
        // A list with no adapter yet counts as empty, so waits on its size keep polling. Any
        // adapter present must be a BaseQuickAdapter, whose getData holds the bound items.
        return list.getAdapter() == null ? new ArrayList<>() : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** The row view at a position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        // Scrolling only requests a layout. The explicit measure and layout at 1080×1920 bind the
        // view holders, so findViewHolderForAdapterPosition can find one.
        list.scrollToPosition(position);
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Null while the position has no bound holder, for example past the end or before the data
        // has arrived; waits that call this simply poll again.
        return holder == null ? null : holder.itemView;
    }

    /** The list of the first tab page (全部) of a screen with tabs of fragments, once it is there. */
    private static RecyclerView firstPageList(FragmentActivity screen) {
        // Tab pages carry their category in arguments, under cid or under id when cid is absent,
        // and the first page is the one whose value is "0". A fragment without a view yet is
        // skipped, so the result stays null until that page has been created.
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment.getView() != null && fragment.getArguments() != null && "0".equals(fragment.getArguments().getString("cid",
                    fragment.getArguments().getString("id")))) {
                return fragment.getView().findViewById(R.id.mRecycler);
            }
        }
        return null;
    }

    /** Waits until the answers that show a loading dialog have arrived. */
    private void waitLoaded() {
        // Done once the latest dialog is not a ProgressDialog, or has been dismissed. A null
        // latest dialog is not a ProgressDialog either, so with no dialog the wait ends at once.
        waitUntil(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing()));
    }

    private static void search(Activity screen, String keyword) {
        // Fills the toolbar's search field and fires IME_ACTION_SEARCH, as the keyboard's search
        // key does, so the screen's editor-action listener starts its search.
        ToolbarControl toolbar = screen.findViewById(R.id.toolbar);
        toolbar.etSearch.setText(keyword);
        toolbar.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    /** Hands a finished screen's result back to the screen that started it. */
    private static void returnTo(Activity from, Activity done) {
        // The finished screen's result code and result intent go back to from through
        // receiveResult, matched by the intent that started done.
        shadowOf(from).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        idle();
    }

    /** Answers the photo picker that the screen opened with new photo files. */
    private void pickPhotos(Activity from, int count) throws IOException {
        // The screen must already have started the picker, which next takes up as the following
        // screen.
        PictureSelectorActivity picker = next(from, PictureSelectorActivity.class);
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Each photo is a real temp file holding three bytes, so code reading the path finds
            // content. Each loop pass makes a distinct path, for example two paths for count 2.
            File photo = File.createTempFile("photo", ".jpg");
            Files.write(photo.toPath(), new byte[]{1, 2, 3});
            paths.add(photo.getPath());
        }
        // Whatever result pick sets on the picker is then handed back to from by returnTo.
        picker.pick(paths);
        returnTo(from, picker);
    }

    private static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog may be either the framework AlertDialog or the support-library one;
        // they share no type, so each is cast separately. Both are asked for their positive
        // button.
        Button ok = dialog instanceof android.app.AlertDialog
                ? ((android.app.AlertDialog) dialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE)
                : ((android.support.v7.app.AlertDialog) dialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE);
        ok.performClick();
        idle();
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog must have a view with android.R.id.message, as a standard message
        // dialog does.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private MainActivity mineTab(String userId) {
        // Logs in first so the Mine tab opens in its signed-in form, then taps the 我的 label in the
        // bottom tab bar.
        loginAs(userId);
        MainActivity main = open(MainActivity.class);
        tap(main.findViewById(R.id.tab), "我的");
        waitUntil(() -> true);
        return main;
    }

    private static <F extends Fragment> F tab(MainActivity main, Class<F> tab) {
        // Returns the first attached fragment of this class; with none attached the job fails at
        // once, naming the class.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                return tab.cast(fragment);
            }
        }
        throw new AssertionError("no " + tab.getSimpleName());
    }

    private static View mineView(MainActivity main) {
        return tab(main, MineFragment.class).getView();
    }

    private HomeFragment home(MainActivity main) {
        HomeFragment home = tab(main, HomeFragment.class);
        // Waits until the adapter holds at least two items and row 1 is bound and contains the
        // rv_channel grid; fromHome and fromBanner rely on that row being ready.
        waitUntil(() -> rows(home.mRecycler).size() > 1 && row(home.mRecycler, 1) != null
                && row(home.mRecycler, 1).findViewById(R.id.rv_channel) != null);
        return home;
    }

    /** Opens a channel of the home screen's grid (its first page). */
    private <T extends Activity> T fromHome(String channel, Class<T> screen) {
        MainActivity main = open(MainActivity.class);
        // Row 1 of the home list holds the channel grid. Each grid item is laid out in turn and
        // matched on its exact label, because only bound items can be searched and clicked.
        RecyclerView grid = row(home(main).mRecycler, 1).findViewById(R.id.rv_channel);
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            View item = row(grid, i);
            // Items that row could not bind come back null and are skipped rather than failing the
            // search.
            if (item != null && text(item, channel) != null) {
                item.performClick();
                idle();
                return next(main, screen);
            }
        }
        throw new AssertionError("no channel " + channel);
    }

    /** Taps the home screen's top banner of this type (the stand-in's "top" ads in their order). */
    private <T extends Activity> T fromBanner(int type, Class<T> screen) {
        MainActivity main = open(MainActivity.class);
        // The banner's first child is used as its ViewPager. Page i is built directly through the
        // pager adapter and clicked without being scrolled to.
        ViewPager pager = (ViewPager) home(main).banner.getChildAt(0);
        // Only "top" ads are kept, sorted by sort ascending, so index i here matches banner page
        // i. For example, with top ads sorted 1, 2, 3 and type 6 at sort 2, page 1 is clicked.
        List<JsonObject> ads = server.rows("ads", a -> a.get("position").getAsString().equals("top"));
        ads.sort(Comparator.comparingInt(a -> a.get("sort").getAsInt()));
        for (int i = 0; i < ads.size(); i++) {
            if (ads.get(i).get("type").getAsInt() == type) {
                ((View) pager.getAdapter().instantiateItem(pager, i)).performClick();
                idle();
                return next(main, screen);
            }
        }
        throw new AssertionError("no banner " + type);
    }

    /** Mine › 个人主页 of user 1, with its first page loaded. */
    private HomepageActivity myHomepage() {
        // Always user 1, through the Mine tab's personal-home entry. The wait needs the first tab
        // page to exist and to hold at least one row.
        MainActivity main = mineTab("1");
        click(main, R.id.ll_personal_home);
        HomepageActivity home = next(main, HomepageActivity.class);
        waitUntil(() -> firstPageList(home) != null && !rows(firstPageList(home)).isEmpty());
        return home;
    }

    private ForumActivity openForum() {
        // The forum is reached through the top banner whose type is 6.
        ForumActivity forum = fromBanner(6, ForumActivity.class);
        waitUntil(() -> firstPageList(forum) != null && !rows(firstPageList(forum)).isEmpty());
        return forum;
    }

    private JsonObject post(String id) {
        // Finds a post by id in forum_posts; homepages relies on this giving null once the post is
        // deleted.
        return server.find("forum_posts", "id", id);
    }

    // ---- the jobs

    /** The forum's category tabs, its posts with load-more, search, and a like that needs a login. */
    @Test
    public void forum() {
        // Fourteen copies of post 6 get fresh ids and add_time values from 1000 to 1013. With
        // them, the first page fills at 15 posts and one load-more reaches 20.
        for (int i = 0; i < 14; i++) {
            // deepCopy is needed because adding the same JsonObject again would make every added
            // row share one object, and so one id.
            JsonObject old = post("6").deepCopy();
            old.addProperty("id", String.valueOf(server.nextId("forum_posts")));
            old.addProperty("add_time", 1000 + i);
            server.table("forum_posts").add(old);
        }
        ForumActivity forum = openForum();
        assertNotNull(text(forum.findViewById(R.id.tab_layout), "经验分享"));
        RecyclerView all = firstPageList(forum);
        assertEquals(15, rows(all).size());
        assertEquals("升降桌的高度怎么调", textOf(row(all, 0), R.id.tv_title));

        // Scrolling to the last item triggers the adapter's load-more. Advancing the clock by a
        // second then lets any delayed load-more work run.
        all.scrollToPosition(all.getAdapter().getItemCount() - 1);
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitUntil(() -> rows(all).size() == 20);

        // The search reloads the same RecyclerView, so all stays valid and then holds the two
        // matching posts.
        search(forum, "竹");
        waitUntil(() -> rows(all).size() == 2);
        View first = row(all, 0);
        assertEquals("求合作：竹制休闲椅代工", textOf(first, R.id.tv_title));
        assertEquals("1", textOf(first, R.id.tv_zan_nun));

        // Liking as a guest only opens LoginActivity and leaves the count at 1. After loginAs, the
        // same row view is clicked again: the count turns 2 and user "1" enters post 4's zans
        // array.
        first.findViewById(R.id.ll_Zan).performClick();
        next(forum, LoginActivity.class);
        loginAs("1");
        first.findViewById(R.id.ll_Zan).performClick();
        // Row 0 is fetched again on every check because the adapter may rebind it after the
        // update.
        waitUntil(() -> "2".equals(textOf(row(all, 0), R.id.tv_zan_nun)));
        assertTrue(post("4").getAsJsonArray("zans").toString().contains("\"1\""));
    }

    /** A post's detail: like it, follow its author, comment on it; the counts follow. */
    @Test
    public void postDetail() {
        loginAs("1");
        ForumActivity forum = openForum();
        // Row 1 of the first page opens post 5, which is checked below.
        row(firstPageList(forum), 1).performClick();
        ForumDetailActivity detail = next(forum, ForumDetailActivity.class);
        waitUntil(() -> "人体工学椅怎么选".equals(textOf(detail, R.id.tv_title)));
        assertEquals("自营店长", textOf(detail, R.id.tv_nike_name));
        assertEquals("全部评论（0）", textOf(detail, R.id.tv_all_comment_num));
        assertEquals("17", textOf(detail, R.id.tv_click_num));
        assertEquals("＋ 关注", textOf(detail, R.id.sb_follow));

        // Post 5 had no likes, so ll_good makes the count 1 and leaves zans holding only user "1".
        click(detail, R.id.ll_good);
        waitUntil(() -> "1".equals(textOf(detail, R.id.tv_zan_num)));
        assertEquals("[\"1\"]", post("5").getAsJsonArray("zans").toString());

        // Following the author writes exactly one follows row from user 1 to user 2 and switches
        // the button text.
        click(detail, R.id.sb_follow);
        waitUntil(() -> "√ 已关注".equals(textOf(detail, R.id.sb_follow)));
        assertEquals(1, server.rows("follows", r -> r.get("user_id").getAsString().equals("1")
                && r.get("to_id").getAsString().equals("2")).size());

        // Tapping the comment field opens a popup window with its own input; the text is typed and
        // submitted there, not on the activity.
        click(detail, R.id.et_comments);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((TextView) popup.findViewById(R.id.et_comment)).setText("椅背要够高");
        popup.findViewById(R.id.tv_submit).performClick();
        // The header count, the comment list and tv_comment_num must all reflect the one new
        // comment, and the stored row names user 1 as the commenter.
        waitUntil(() -> "全部评论（1）".equals(textOf(detail, R.id.tv_all_comment_num)));
        RecyclerView comments = detail.findViewById(R.id.mRecycler);
        waitUntil(() -> rows(comments).size() == 1);
        assertEquals("椅背要够高", textOf(row(comments, 0), R.id.tv_content));
        assertEquals("1", textOf(detail, R.id.tv_comment_num));
        assertEquals("1", server.find("forum_comments", "content", "椅背要够高").get("user_id").getAsString());
    }

    /** The thread under a comment (共2条回复) and a reply to one of its replies. */
    @Test
    public void replyThread() {
        loginAs("2");
        ForumActivity forum = openForum();
        // Row 5 of the first page is a post with two comments; the second comment has a thread of
        // two replies.
        row(firstPageList(forum), 5).performClick();
        ForumDetailActivity detail = next(forum, ForumDetailActivity.class);
        RecyclerView comments = detail.findViewById(R.id.mRecycler);
        waitUntil(() -> rows(comments).size() == 2);
        // tap climbs from the 共2条回复 label to the clickable view inside comment row 1 that opens
        // the thread.
        tap(row(comments, 1), "共2条回复");
        ForumCommentActivity thread = next(detail, ForumCommentActivity.class);
        assertEquals("很实用，谢谢分享", textOf(thread, R.id.tv_content));
        RecyclerView replies = thread.findViewById(R.id.mRecycler);
        waitUntil(() -> rows(replies).size() == 2);

        // Tapping a reply's content turns the input hint into a reply to that reply's author. The
        // sent text is then shown with the 回复@竹乡椅业： prefix.
        row(replies, 0).findViewById(R.id.tv_content).performClick();
        assertEquals("回复@竹乡椅业", ((TextView) thread.findViewById(R.id.et_comment)).getHint().toString());
        type(thread, R.id.et_comment, "谢谢指点");
        click(thread, R.id.tv_submit);
        waitUntil(() -> rows(replies).size() == 3);
        assertEquals("回复@竹乡椅业：谢谢指点", textOf(row(replies, 2), R.id.tv_content));
        // The stored row keeps only the typed words, without the prefix, which is why it can be
        // found by 谢谢指点 alone.
        JsonObject reply = server.find("forum_comments", "content", "谢谢指点");
        assertEquals("2", reply.get("pid").getAsString());
        assertEquals("2", reply.get("user_id").getAsString());
    }

    /** Publish a post with photos from the personal homepage, then edit it (its photos go up again). */
    @Test
    public void publishAndEditPost() throws IOException {
        // Storage permission is granted ahead, so the photo flow is not stopped by a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomepageActivity home = myHomepage();
        click(home, R.id.iv_post);
        PostForumActivity post = next(home, PostForumActivity.class);
        waitLoaded();
        type(post, R.id.et_title, "我的新帖");
        type(post, R.id.et_content, "新到一批竹椅");
        click(post, R.id.tv_cat);
        // tv_cat opens a chooser inside the activity window, and its 确定 accepts the shown choice,
        // 椅业交流.
        tap(post.getWindow().getDecorView(), "确定");
        assertEquals("椅业交流", textOf(post, R.id.tv_cat));
        // Title, content and category are set but there are no photos yet, so this submit stops at
        // the photo check.
        click(post, R.id.tv_post);
        waitToast("请选择图片");
        click(post, R.id.iv_images);
        pickPhotos(post, 2);
        click(post, R.id.tv_post);
        waitToast("发布成功");
        assertTrue(post.isFinishing());
        // mine is the server's own row object, so the later edit shows in it without another find.
        JsonObject mine = server.find("forum_posts", "title", "我的新帖");
        assertEquals("1", mine.get("uid").getAsString());
        assertEquals(2, mine.getAsJsonArray("images").size());

        // After the result is handed back, the first page must hold three posts: the new one and
        // user 1's two earlier ones.
        returnTo(home, post);
        RecyclerView list = firstPageList(home);
        waitUntil(() -> rows(list).size() == 3);
        // The new post is row 0, and its edit button opens the same form filled from the stored
        // post.
        row(list, 0).findViewById(R.id.ll_edit).performClick();
        PostForumActivity edit = next(home, PostForumActivity.class);
        waitUntil(() -> "我的新帖".equals(textOf(edit, R.id.et_title)));
        RecyclerView photos = edit.findViewById(R.id.rv_photo);
        // The edit form loads both saved photos, and saving with only the title changed still
        // leaves two images stored.
        waitUntil(() -> rows(photos).size() == 2);
        type(edit, R.id.et_title, "我的新帖（已售完）");
        click(edit, R.id.tv_post);
        waitToast("修改成功");
        assertEquals("我的新帖（已售完）", mine.get("title").getAsString());
        assertEquals(2, mine.getAsJsonArray("images").size());
    }

    /** My homepage (my posts, delete one) and another user's, opened as a message of type 4 does (follow). */
    @Test
    public void homepages() {
        HomepageActivity home = myHomepage();
        // User 1's header shows two posts, two fans and one followed user.
        assertEquals("小安", textOf(home, R.id.tv_nike_name));
        assertEquals("2", textOf(home, R.id.tv_business_num));
        assertEquals("2", textOf(home, R.id.tv_fans_num));
        assertEquals("1", textOf(home, R.id.tv_follow_num));
        RecyclerView mine = firstPageList(home);
        assertEquals(2, rows(mine).size());
        assertEquals("升降桌的高度怎么调", textOf(row(mine, 0), R.id.tv_title));
        // Deleting asks first; only after the positive button is the post gone from the list and
        // from forum_posts.
        row(mine, 0).findViewById(R.id.ll_delete).performClick();
        confirmDialog();
        waitUntil(() -> rows(mine).size() == 1);
        assertNull(post("6"));

        // Built directly with uid "2" and is_me "0". Those extras hide the post button and each
        // row's bottom bar, which holds the edit and delete actions on one's own page.
        Intent intent = new Intent(home, HomepageActivity.class).putExtra("uid", "2").putExtra("is_me", "0");
        HomepageActivity other = Robolectric.buildActivity(HomepageActivity.class, intent).setup().get();
        waitUntil(() -> "自营店长".equals(textOf(other, R.id.tv_nike_name)));
        assertEquals(View.GONE, other.findViewById(R.id.iv_post).getVisibility());
        assertEquals("0", textOf(other, R.id.tv_fans_num));
        waitUntil(() -> firstPageList(other) != null && rows(firstPageList(other)).size() == 2);
        RecyclerView theirs = firstPageList(other);
        assertEquals(View.GONE, row(theirs, 0).findViewById(R.id.ll_bottom).getVisibility());
        // Following raises user 2's fan count from 0 to 1 and leaves a single follows row pointing
        // to user 2.
        click(other, R.id.sb_follow);
        waitUntil(() -> "1".equals(textOf(other, R.id.tv_fans_num)));
        assertEquals("√ 已关注", textOf(other, R.id.sb_follow));
        assertEquals(1, server.rows("follows", r -> r.get("to_id").getAsString().equals("2")).size());
    }

    /** My fans (follow one back) and the people I follow; the homepage counts follow. */
    @Test
    public void followersAndFollowing() {
        HomepageActivity home = myHomepage();
        click(home, R.id.ll_fans);
        FollowFansActivity fans = next(home, FollowFansActivity.class);
        RecyclerView list = fans.findViewById(R.id.mRecycler);
        // User 1 has two fans: 竹乡椅业, already followed back, and 自营店长, not yet followed.
        waitUntil(() -> rows(list).size() == 2);
        assertEquals("竹乡椅业", textOf(row(list, 0), R.id.tv_name));
        assertEquals("√ 已关注", textOf(row(list, 0), R.id.sb_follow));
        assertEquals("自营店长", textOf(row(list, 1), R.id.tv_name));
        assertEquals("＋ 关注", textOf(row(list, 1), R.id.sb_follow));
        // Following 自营店长 back gives user 1 two follows rows; after returning, the homepage's
        // follow count reads 2.
        row(list, 1).findViewById(R.id.sb_follow).performClick();
        waitUntil(() -> "√ 已关注".equals(textOf(row(list, 1), R.id.sb_follow)));
        assertEquals(2, server.rows("follows", r -> r.get("user_id").getAsString().equals("1")).size());

        returnTo(home, fans);
        waitUntil(() -> "2".equals(textOf(home, R.id.tv_follow_num)));
        click(home, R.id.ll_follow);
        // The following list then holds the same two users, 自营店长 first.
        FollowFansActivity following = next(home, FollowFansActivity.class);
        RecyclerView followed = following.findViewById(R.id.mRecycler);
        waitUntil(() -> rows(followed).size() == 2);
        assertEquals("自营店长", textOf(row(followed, 0), R.id.tv_name));
    }

    /** Everyone's approved requests (search, detail), then mine from Mine › 求购 (with status; delete one). */
    @Test
    public void askToBuy() {
        // Reached from the home grid, the screen lists everyone's approved requests, three of
        // them, with each status label hidden.
        AskBuyActivity all = fromHome("求购", AskBuyActivity.class);
        RecyclerView list = all.findViewById(R.id.mRecycler);
        waitUntil(() -> rows(list).size() == 3);
        assertEquals("求购椅轮配件", textOf(row(list, 0), R.id.tv_name));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_status).getVisibility());
        // The search narrows the list to one request. Its row opens a dialog rather than a screen,
        // read once the loading dialog has closed.
        search(all, "餐椅");
        waitUntil(() -> rows(list).size() == 1);
        row(list, 0).performClick();
        waitLoaded();
        assertTrue(dialogText().contains("分类：家用椅"));

        // Opened from Mine, the same screen lists only user 1's two requests, each with its
        // status.
        MainActivity main = mineTab("1");
        tap(mineView(main), "求购");
        AskBuyActivity mine = next(main, AskBuyActivity.class);
        RecyclerView my = mine.findViewById(R.id.mRecycler);
        waitUntil(() -> rows(my).size() == 2);
        assertEquals("待审核", textOf(row(my, 0), R.id.tv_status));
        assertEquals("已通过", textOf(row(my, 1), R.id.tv_status));
        // Confirming the delete of the pending request removes it from req_buys, where its id is
        // "4".
        row(my, 0).findViewById(R.id.ll_delete).performClick();
        confirmDialog();
        waitUntil(() -> rows(my).size() == 1);
        assertNull(server.find("req_buys", "id", "4"));
    }

    /** Post a request with a photo from my requests' 发布, then edit it. */
    @Test
    public void postAndEditAskToBuy() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = mineTab("1");
        tap(mineView(main), "求购");
        AskBuyActivity mine = next(main, AskBuyActivity.class);
        RecyclerView my = mine.findViewById(R.id.mRecycler);
        waitUntil(() -> rows(my).size() == 2);
        // The toolbar's right button opens the request form.
        click(mine, R.id.toolbar_right_button1);
        PostAskBuyActivity post = next(mine, PostAskBuyActivity.class);
        waitLoaded();
        type(post, R.id.et_title, "求购会议桌");
        // The category chooser's 确定 keeps its shown choice, which is stored as cat_id 1 and shown
        // as 办公家具 when editing.
        click(post, R.id.et_cat_id);
        tap(post.getWindow().getDecorView(), "确定");
        type(post, R.id.et_goods_num, "10");
        type(post, R.id.et_goods_price, "800");
        type(post, R.id.et_contact, "小安");
        type(post, R.id.et_contact_number, "13800138000");
        type(post, R.id.et_content, "十人会议室用");
        click(post, R.id.tv_post);
        // Every text field is filled but there is no photo yet, so the first submit stops at the
        // photo check.
        waitToast("请选择图片");
        click(post, R.id.iv_images);
        pickPhotos(post, 1);
        click(post, R.id.tv_post);
        waitToast("发布成功");
        JsonObject request = server.find("req_buys", "title", "求购会议桌");
        // A new request is stored with status "0", one image and cat_id 1.
        assertEquals("0", request.get("status").getAsString());
        assertEquals(1, request.get("cat_id").getAsInt());
        assertEquals(1, request.getAsJsonArray("images").size());

        // After the result is handed back, the list holds three requests, with the new one first.
        returnTo(mine, post);
        waitUntil(() -> rows(my).size() == 3);
        assertEquals("求购会议桌", textOf(row(my, 0), R.id.tv_name));
        row(my, 0).findViewById(R.id.ll_edit).performClick();
        PostAskBuyActivity edit = next(mine, PostAskBuyActivity.class);
        waitUntil(() -> "办公家具".equals(textOf(edit, R.id.et_cat_id)));
        RecyclerView photos = edit.findViewById(R.id.rv_photo);
        waitUntil(() -> rows(photos).size() == 1);
        // Only the quantity changes; the saved photo is loaded into the form and stays the only
        // image.
        type(edit, R.id.et_goods_num, "12");
        click(edit, R.id.tv_post);
        waitToast("修改成功");
        assertEquals("12", request.get("goods_num").getAsString());
        assertEquals(1, request.getAsJsonArray("images").size());
    }

    /** 椅业资讯 (type 5) and an article's detail; the seller's 创客风采 list (type 1). */
    @Test
    public void information() {
        // The 椅业资讯 channel lists three articles; tapping one shows its text in a dialog once
        // loading ends.
        InformationActivity info = fromHome("椅业资讯", InformationActivity.class);
        RecyclerView list = info.findViewById(R.id.mRecycler);
        waitUntil(() -> rows(list).size() == 3);
        assertEquals("竹椅新国标解读", textOf(row(list, 0), R.id.tv_title));
        row(list, 0).performClick();
        waitLoaded();
        assertTrue(dialogText().contains("承重"));

        MainActivity main = mineTab("2");
        // For user 2, ll_change_version is clicked first; miv_information then opens
        // InformationActivity listing two stories.
        click(main, R.id.ll_change_version);
        click(main, R.id.miv_information);
        InformationActivity makers = next(main, InformationActivity.class);
        RecyclerView stories = makers.findViewById(R.id.mRecycler);
        waitUntil(() -> rows(stories).size() == 2);
        assertEquals("返乡青年做电商", textOf(row(stories, 0), R.id.tv_title));
    }

    /** A guest is sent to log in; the post form's own prompts. */
    @Test
    public void formsRefuseWhatIsMissing() {
        // Opened as a guest, the request screen's toolbar button only starts LoginActivity.
        AskBuyActivity guest = open(AskBuyActivity.class);
        click(guest, R.id.toolbar_right_button1);
        next(guest, LoginActivity.class);

        loginAs("1");
        PostForumActivity post = open(PostForumActivity.class);
        waitLoaded();
        // The form checks its fields in order, title before category, so each submit names the
        // first missing field.
        click(post, R.id.tv_post);
        waitToast("请输入标题");
        type(post, R.id.et_title, "标题");
        click(post, R.id.tv_post);
        waitToast("请选择分类");
    }
}
