/*
 * Exercises four park screens under Robolectric against seeded server data: article tabs by type,
 * the lost-and-found tabs with publishing and the user's own lists, an empty-notice refusal, and
 * the older topic detail with commenting, replying, praising and deleting. Every test signs in
 * first through Screens.signIn, so each starts from the same seeded DATA. Lists fill
 * asynchronously, so each check waits with TestApp.waitUntil before reading rows or adapter
 * counts.
 */
package cn.telvobex.feparks.function.find;

import static cn.telvobex.testsupport.Screens.rows;
import static cn.telvobex.testsupport.Screens.USER_DATA;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ReplyBinding3;
import cn.telvobex.testsupport.Screens;
import cn.telvobex.feparks.model.vo.square.CommentAndReplyVO;
import cn.telvobex.feparks.utils.IntentRouter;
import cn.telvobex.feparks.utils.JStoIntentUtils;
import cn.telvobex.testsupport.TestApp;

/** Articles, lost and found, and the older topic detail (J44-J47). */
@RunWith(RobolectricTestRunner.class)
public class FindJobsTest {
    /**
     * Only "ar1" has the type "life" of the single article type. The two notices differ in type
     * ("0" and "1"), so each tab starts with one, and every seeded notice, topic, praise and
     * comment carries userid "9", which the own-lists check below relies on to count only the new
     * notice.
     */
    private static final String DATA = "{" + USER_DATA + ","
            + "\"articleType\":[{\"id\":\"at1\",\"type\":\"life\",\"name\":\"Life\"}],"
            + "\"article\":[{\"id\":\"ar1\",\"type\":\"life\",\"title\":\"Spring walks\"},{\"id\":\"ar2\",\"type\":\"work\",\"title\":\"Desk tips\"}],"
            + "\"lostFound\":[{\"id\":\"l1\",\"type\":\"0\",\"content\":\"Found a blue umbrella\",\"userid\":\"9\"},"
            + "{\"id\":\"l2\",\"type\":\"1\",\"content\":\"Lost a scarf\",\"userid\":\"9\"}],"
            + "\"topic\":[{\"id\":\"t1\",\"topicname\":\"Who runs at noon?\",\"userid\":\"9\",\"username\":\"Bob\"}],"
            + "\"topicPraise\":[{\"pid\":\"t1\",\"userid\":\"9\"}],"
            + "\"topicComment\":[{\"id\":\"c1\",\"pid\":\"t1\",\"content\":\"Me\",\"userid\":\"9\",\"username\":\"Bob\"}]}";

    /**
     * Screen the tests start from, set afresh before each test.
     */
    private Activity home;

    @Before
    public void signIn() throws Exception {
        home = Screens.signIn(DATA);
    }

    /** J44: function "40" without a url shows one tab per article type, each with its articles. */
    @Test
    public void articlesByType() throws Exception {
        IntentRouter.startByFunctionId(home, "40");
        final ArticleMainActivity articles = Screens.next(home);
        final ArticleListFragment list = Screens.fragment(articles, ArticleListFragment.class, 0);
        // One row: "ar2" has type "work", which no article type lists.
        TestApp.waitUntil(() -> rows(list.getRecyclerView().getListView()) == 1);
    }

    /** J45 + J46: a lost-and-found notice published from the lost tab shows in that tab and in the user's own lists. */
    @Test
    public void publishLostNoticeShowsInItsTab() throws Exception {
        final LostAndFoundMainActivity main = Screens.start(LostAndFoundMainActivity.newIntent(home, "0", false));
        final LostAndFoundFragment found = Screens.fragment(main, LostAndFoundFragment.class, 0);
        final LostAndFoundFragment lost = Screens.fragment(main, LostAndFoundFragment.class, 1);
        // Tab 0 is held as found and tab 1 as lost; each begins with its one seeded notice.
        TestApp.waitUntil(() -> rows(found.getRecyclerView().getListView()) == 1 && rows(lost.getRecyclerView().getListView()) == 1);

        ((android.support.design.widget.TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).select();
        // Tab 1 is selected first, so the notice is published from the lost tab.
        shadowOf(main).clickMenuItem(R.id.topic_publish_btn);
        LostAndFoundPublishActivity publish = Screens.next(main);
        ((android.widget.EditText) publish.findViewById(R.id.topic_content)).setText("Lost my keys");
        // The photo is attached through the tip button inside Screens.pickPhoto before sending.
        Screens.pickPhoto(publish, () -> Screens.tap(publish.findViewById(R.id.tip_btn)));
        Screens.tap(publish.findViewById(R.id.send));
        TestApp.waitUntil(publish::isFinishing);
        // The new notice raises the lost tab from one row to two while the found tab stays at one.
        TestApp.waitUntil(() -> rows(lost.getRecyclerView().getListView()) == 2);
        assertEquals(1, rows(found.getRecyclerView().getListView()));

        // the user's own lists (the settings row) hold only the notice published here
        final LostAndFoundMainActivity mine = Screens.start(LostAndFoundMainActivity.newIntent(home, "1", true));
        // The intent with "1" and true opens the user's own lists; tab 1 shows one row, the notice
        // just published, not the seeded one from user "9".
        final LostAndFoundFragment myLost = Screens.fragment(mine, LostAndFoundFragment.class, 1);
        TestApp.waitUntil(() -> rows(myLost.getRecyclerView().getListView()) == 1);
    }

    /** J46 rule: a notice without a description is refused before anything is sent. */
    @Test
    public void emptyNoticeIsRefused() throws Exception {
        LostAndFoundPublishActivity publish = Screens.start(LostAndFoundPublishActivity.newIntent(home, 0));
        // Nothing was typed into the content field, so saving must stop at the toast and leave the
        // screen open.
        publish.saveLaf(null);
        assertEquals("请输入描述内容!", ShadowToast.getTextOfLatestToast());
        assertTrue(!publish.isFinishing());
    }

    /** J47: a page's JS call "TOPIC" opens the older topic detail, where the user comments and replies to another user's comment. */
    @Test
    public void olderTopicDetailCommentAndReply() throws Exception {
        final TopicDetailActivity detail = Screens.start(JStoIntentUtils.getIntent(home, "TOPIC", "{\"id\":\"t1\"}"));
        final TopicDetailFragment fragment = (TopicDetailFragment) detail.getFragmentManager().findFragmentById(R.id.content);
        // The adapter counts the comments only; one means the seeded comment "c1" has loaded.
        TestApp.waitUntil(() -> fragment.getAdapter().getDataCount() == 1);
        ReplyBinding3 reply = Screens.binding(detail);

        reply.replyEditText.setText("Count me in");
        detail.addComment(null);
        TestApp.waitUntil(() -> fragment.getAdapter().getDataCount() == 2);

        // The new comment comes first, so Bob's comment is looked up by its id "c1" rather than by
        // position.
        CommentAndReplyVO bobs = null;
        for (CommentAndReplyVO item : fragment.getAdapter().getData()) {
            if ("c1".equals(item.getId())) {
                bobs = item;
            }
        }
        // Clicking another user's comment makes the next send a reply to it, which adds a third
        // item.
        detail.onCommentItemClick(bobs);
        reply.replyEditText.setText("At the gate");
        detail.addComment(null);
        TestApp.waitUntil(() -> fragment.getAdapter().getDataCount() == 3);
        // Reloading from the top fetches the reply with its comment; the wait holds until item 2
        // carries it as getRep.
        fragment.resetToTop();
        TestApp.waitUntil(() -> fragment.getAdapter().getDataCount() == 3 && fragment.getAdapter().getItem(2).getRep() != null);
        assertEquals("At the gate", fragment.getAdapter().getItem(2).getRep().getContent());

        // the next message is a comment on the topic again
        reply.replyEditText.setText("Bring water");
        detail.addComment(null);
        TestApp.waitUntil(() -> fragment.getAdapter().getDataCount() == 4);
        // After a reply the input is back to commenting on the topic: the new item is first and
        // holds a comment, not a reply.
        assertEquals("Bring water", fragment.getAdapter().getItem(0).getCom().getContent());
    }

    /** J47: a page's JS call "TOPIC" opens the older detail with the topic and its praise count; praising it counts the user in at once, once. */
    @Test
    public void olderTopicDetailPraise() throws Exception {
        final TopicDetailActivity detail = Screens.start(JStoIntentUtils.getIntent(home, "TOPIC", "{\"id\":\"t1\"}"));
        final TopicDetailFragment fragment = (TopicDetailFragment) detail.getFragmentManager().findFragmentById(R.id.content);
        TestApp.waitUntil(() -> fragment.getAdapter().getDataCount() == 1);
        // Row 0 of the list is the topic header with the praise button and count.
        View header = Screens.row(fragment.getRecyclerView().getListView(), 0).itemView;
        TextView count = (TextView) header.findViewById(R.id.praise_count);
        // One praise is seeded, so the count starts at "1".
        assertEquals("1", count.getText().toString());
        assertTrue(Screens.texts(header).contains("Who runs at noon?"));

        header.findViewById(R.id.praise_btn).performClick();
        // The count is checked right after the click with no wait and reads "2"; the disabled
        // button keeps a second praise from being sent.
        assertEquals("2", count.getText().toString());
        assertFalse(header.findViewById(R.id.praise_btn).isEnabled());
    }

    /** J47: the user's own comment on the older topic detail is gone once the user confirms deleting it. */
    @Test
    public void olderTopicDetailDeleteOwnComment() throws Exception {
        final TopicDetailActivity detail = Screens.start(JStoIntentUtils.getIntent(home, "TOPIC", "{\"id\":\"t1\"}"));
        final TopicDetailFragment fragment = (TopicDetailFragment) detail.getFragmentManager().findFragmentById(R.id.content);
        TestApp.waitUntil(() -> fragment.getAdapter().getDataCount() == 1);
        ((ReplyBinding3) Screens.binding(detail)).replyEditText.setText("Count me in");
        detail.addComment(null);
        TestApp.waitUntil(() -> fragment.getAdapter().getDataCount() == 2);

        // The user's new comment is first; clicking one's own comment offers to delete it in a
        // dialog, confirmed with the positive button.
        CommentAndReplyVO mine = fragment.getAdapter().getItem(0);
        assertEquals("Count me in", mine.getCom().getContent());
        detail.onCommentItemClick(mine);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.waitUntil(() -> fragment.getAdapter().getDataCount() == 1);
        // Only the seeded comment "Me" is left.
        assertEquals("Me", fragment.getAdapter().getItem(0).getCom().getContent());
    }
}
