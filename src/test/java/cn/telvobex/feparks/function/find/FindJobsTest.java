package cn.telvobex.feparks.function.find;

import static cn.telvobex.feparks.function.ContentJobs.USER_DATA;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ReplyBinding3;
import cn.telvobex.feparks.function.ContentJobs;
import cn.telvobex.feparks.model.vo.square.CommentAndReplyVO;
import cn.telvobex.feparks.utils.IntentRouter;
import cn.telvobex.feparks.utils.JStoIntentUtils;
import cn.telvobex.support.component.BaseRecyclerFragment;
import cn.telvobex.testsupport.TestApp;

/** Articles, lost and found, and the older topic detail (J44-J47). */
@RunWith(RobolectricTestRunner.class)
public class FindJobsTest {
    private static final String DATA = "{" + USER_DATA + ","
            + "\"articleType\":[{\"id\":\"at1\",\"type\":\"life\",\"name\":\"Life\"}],"
            + "\"article\":[{\"id\":\"ar1\",\"type\":\"life\",\"title\":\"Spring walks\"},{\"id\":\"ar2\",\"type\":\"work\",\"title\":\"Desk tips\"}],"
            + "\"lostFound\":[{\"id\":\"l1\",\"type\":\"0\",\"content\":\"Found a blue umbrella\",\"userid\":\"9\"}],"
            + "\"topic\":[{\"id\":\"t1\",\"content\":\"Who runs at noon?\",\"userid\":\"9\"}],"
            + "\"topicComment\":[{\"id\":\"c1\",\"pid\":\"t1\",\"content\":\"Me\",\"userid\":\"9\",\"username\":\"Bob\"}]}";

    private Activity home;

    @Before
    public void signIn() throws Exception {
        TestApp.startServer(DATA);
        home = ContentJobs.login();
    }

    private static int rows(BaseRecyclerFragment fragment) {
        return fragment.getRecyclerView().getListView().getAdapter().getItemCount() - 2;
    }

    /** J44: function "40" without a url shows one tab per article type, each with its articles. */
    @Test
    public void articlesByType() throws Exception {
        IntentRouter.startByFunctionId(home, "40");
        final ArticleMainActivity articles = ContentJobs.next(home);
        final ArticleListFragment list = ContentJobs.fragment(articles, ArticleListFragment.class, 0);
        TestApp.waitUntil(() -> rows(list) == 1);
    }

    /** J45 + J46: a lost-and-found notice published from the lost tab shows in that tab. */
    @Test
    public void publishLostNoticeShowsInItsTab() throws Exception {
        final LostAndFoundMainActivity main = ContentJobs.open(LostAndFoundMainActivity.newIntent(home, "0", false));
        final LostAndFoundFragment found = ContentJobs.fragment(main, LostAndFoundFragment.class, 0);
        final LostAndFoundFragment lost = ContentJobs.fragment(main, LostAndFoundFragment.class, 1);
        TestApp.waitUntil(() -> rows(found) == 1);
        assertEquals(0, rows(lost));

        ((android.support.design.widget.TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).select();
        shadowOf(main).clickMenuItem(R.id.topic_publish_btn);
        LostAndFoundPublishActivity publish = ContentJobs.next(main);
        ((android.widget.EditText) publish.findViewById(R.id.topic_content)).setText("Lost my keys");
        ContentJobs.pickPhoto(publish, () -> publish.pickPhoto(null));
        publish.saveLaf(null);
        TestApp.waitUntil(publish::isFinishing);
        TestApp.waitUntil(() -> rows(lost) == 1);
        assertEquals(1, rows(found));
    }

    /** J46 rule: a notice without a description is refused before anything is sent. */
    @Test
    public void emptyNoticeIsRefused() throws Exception {
        LostAndFoundPublishActivity publish = ContentJobs.open(LostAndFoundPublishActivity.newIntent(home, 0));
        publish.saveLaf(null);
        assertEquals("请输入描述内容!", ShadowToast.getTextOfLatestToast());
        assertTrue(!publish.isFinishing());
    }

    /** J47: a page's JS call "TOPIC" opens the older topic detail, where the user comments and replies to another user's comment. */
    @Test
    public void olderTopicDetailCommentAndReply() throws Exception {
        final TopicDetailActivity detail = ContentJobs.open(JStoIntentUtils.getIntent(home, "TOPIC", "{\"id\":\"t1\"}"));
        final TopicDetailFragment fragment = (TopicDetailFragment) detail.getFragmentManager().findFragmentById(R.id.content);
        TestApp.waitUntil(() -> fragment.getAdapter().getDataCount() == 1);
        ReplyBinding3 reply = ContentJobs.binding(detail);

        reply.replyEditText.setText("Count me in");
        detail.addComment(null);
        TestApp.waitUntil(() -> fragment.getAdapter().getDataCount() == 2);

        CommentAndReplyVO bobs = null;
        for (CommentAndReplyVO item : fragment.getAdapter().getData()) {
            if ("c1".equals(item.getId())) {
                bobs = item;
            }
        }
        detail.onCommentItemClick(bobs);
        reply.replyEditText.setText("At the gate");
        detail.addComment(null);
        TestApp.waitUntil(() -> fragment.getAdapter().getDataCount() == 3);
        fragment.resetToTop();
        TestApp.waitUntil(() -> fragment.getAdapter().getDataCount() == 3 && fragment.getAdapter().getItem(2).getRep() != null);
        assertEquals("At the gate", fragment.getAdapter().getItem(2).getRep().getContent());
    }
}
