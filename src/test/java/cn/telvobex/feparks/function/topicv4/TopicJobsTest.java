/*
 * Robolectric tests of the v4 topic screens: a channel's topic list and following, the user's own
 * topics and deleting them, comments and replies in a topic's detail, and the publish form's
 * channel choice. Before each test the user signs in against DATA, and the home activity that
 * comes back is kept in home as the starting point. Tests open a screen, wait for the recycler
 * rows the data should produce, act through row bindings or handler methods, and then check
 * adapter items, texts or toasts.
 */
package cn.telvobex.feparks.function.topicv4;

import static cn.telvobex.testsupport.Screens.rows;
import static cn.telvobex.testsupport.Screens.USER_DATA;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.widget.AdapterView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.PublishTopicBinding;
import cn.telvobex.feparks.databinding.TopicCommentBinding;
import cn.telvobex.feparks.databinding.TopicDetailBinding3;
import cn.telvobex.feparks.databinding.TopicListBinding;
import cn.telvobex.feparks.databinding.TopicReplyItemBinding;
import cn.telvobex.feparks.databinding.TopicItemBinding;
import cn.telvobex.feparks.databinding.TopicTypeBinding;
import cn.telvobex.testsupport.Screens;
import cn.telvobex.feparks.model.vo.square.CommentAndReplyVO;
import cn.telvobex.feparks.model.vo.square.SquareTypeVO;
import cn.telvobex.feparks.model.vo.square.TopicVO;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;
import cn.telvobex.feparks.utils.IntentRouter;
import cn.telvobex.testsupport.TestApp;

/** Topics v4 (J127-J130): a channel's topics, a topic's comments and replies, my topics. */
@RunWith(RobolectricTestRunner.class)
public class TopicJobsTest {
    /**
     * Only st1 takes topics (is_allow_topic 1), which the publish test relies on. Of the two st1
     * topics, t2 has userid 7 and is the one the my-topics test expects as the user's own. Comment
     * c1 by Bob hangs on t1.
     */
    private static final String DATA = "{" + USER_DATA + ","
            + "\"squareType\":[{\"id\":\"st1\",\"name\":\"Sports\",\"is_allow_topic\":\"1\",\"model_id\":\"0\"},"
            + "{\"id\":\"st2\",\"name\":\"Notices\",\"is_allow_topic\":\"0\",\"model_id\":\"0\"}],"
            + "\"topic\":[{\"id\":\"t1\",\"type\":\"st1\",\"content\":\"Who runs at noon?\",\"userid\":\"9\",\"username\":\"Bob\"},"
            + "{\"id\":\"t2\",\"type\":\"st1\",\"content\":\"Lunch run?\",\"userid\":\"7\",\"username\":\"Amy\"}],"
            + "\"topicComment\":[{\"id\":\"c1\",\"pid\":\"t1\",\"content\":\"Me\",\"userid\":\"9\",\"username\":\"Bob\"}]}";

    /**
     * Set before each test and used as the context that starts each screen.
     */
    private Activity home;

    @Before
    public void signIn() throws Exception {
        home = Screens.signIn(DATA);
    }

    /** J127: the channel grid opens a channel's topics; following one marks it followed. */
    @Test
    public void channelListsItsTopicsAndFollows() throws Exception {
        // A channel parsed from the same JSON as st1 is the only entry of the grid.
        SquareTypeVO sports = new Gson().fromJson("{\"id\":\"st1\",\"name\":\"Sports\",\"is_allow_topic\":\"1\",\"model_id\":\"0\"}", SquareTypeVO.class);
        ArrayList<SquareTypeVO> channels = new ArrayList<>();
        channels.add(sports);
        TopicTypeActivity all = Screens.start(TopicTypeActivity.createIntent(home, channels));
        AdapterView<?> grid = ((TopicTypeBinding) Screens.binding(all)).topicTypeList;
        // Clicking item 0 opens that channel's TopicListActivity, which must list both st1 topics.
        grid.performItemClick(null, 0, 0);
        final TopicListActivity channel = Screens.next(all);
        final RecyclerView topics = ((TopicListBinding) Screens.binding(channel)).listView.getListView();
        TestApp.waitUntil(() -> rows(topics) == 2);

        // The follow button tapped is on view row 1, which this test pairs with adapter item 0.
        // The same TopicVO object is then read until its follow flag becomes "1".
        final TopicVO first = (TopicVO) ((LoadMoreAdapter) topics.getAdapter()).getItem(0);
        ((TopicItemBinding) DataBindingUtil.getBinding(Screens.row(topics, 1).itemView)).actionButton.performClick();
        TestApp.waitUntil(() -> "1".equals(first.getIs_follow()));
    }

    /** J130: my topics lists only the user's own topic, and deleting it empties the list. */
    @Test
    public void myTopicsListAndDelete() throws Exception {
        MyTopicMainActivity mine = Screens.start(MyTopicMainActivity.createIntent(home));
        // The first MyTopicListFragment of the screen is the column that holds the user's own
        // topic.
        final MyTopicListFragment list = Screens.fragment(mine, MyTopicListFragment.class, 0);
        final RecyclerView topics = list.getRecyclerView().getListView();
        TestApp.waitUntil(() -> rows(topics) == 1);
        TopicVO own = (TopicVO) ((LoadMoreAdapter) topics.getAdapter()).getItem(0);
        assertEquals("Lunch run?", own.getContent());
        // Calls the delete confirmation's handler directly, with position 0 and the topic's id;
        // the list must then be empty.
        list.onConfirmed(0, own.getId());
        TestApp.waitUntil(() -> rows(topics) == 0);
    }

    /** J129: function "70" opens a topic; the user comments, then replies to Bob's comment, and the reply row names both. */
    @Test
    public void commentAndReplyShowInDetail() throws Exception {
        // Source type "70" with id t1 opens that topic's detail, which starts with one row: Bob's
        // comment c1.
        IntentRouter.startBySourceType(home, "70", "t1");
        final TopicDetailActivity detail = Screens.next(home);
        TopicDetailBinding3 binding = Screens.binding(detail);
        final RecyclerView list = binding.listView.getListView();
        TestApp.waitUntil(() -> rows(list) == 1);

        binding.replyEditText.setText("Count me in");
        Screens.tap(detail.findViewById(R.id.reply_btn));
        // The user's own comment adds a second row.
        TestApp.waitUntil(() -> rows(list) == 2);

        // Adapter item 1 is Bob's comment "Me", shown in view row 2. Tapping its text targets the
        // next reply at Bob.
        CommentAndReplyVO bobs = (CommentAndReplyVO) ((LoadMoreAdapter) list.getAdapter()).getItem(1);
        assertEquals("Me", bobs.getCom().getContent());
        Screens.tap(((TopicCommentBinding) DataBindingUtil.getBinding(Screens.row(list, 2).itemView)).contentText);
        binding.replyEditText.setText("At the gate");
        Screens.tap(detail.findViewById(R.id.reply_btn));
        TestApp.waitUntil(() -> rows(list) == 3);
        CommentAndReplyVO reply = (CommentAndReplyVO) ((LoadMoreAdapter) list.getAdapter()).getItem(2);
        assertEquals("At the gate", reply.getRep().getContent());
        // The reply row shows the replier's name 13800000000, then 回复了, then Bob, a colon and the
        // reply text.
        assertEquals("13800000000回复了Bob:At the gate",
                ((TopicReplyItemBinding) DataBindingUtil.getBinding(Screens.row(list, 3).itemView)).contentText.getText().toString());
    }

    /**
     * J128: the publish screen of the square tab lists the channels that take topics; a topic
     * whose channel is not chosen is refused and nothing is sent. (Choosing a channel runs
     * TopicAddActivity:100, a blank colour of the first commit.)
     */
    @Test
    public void publishOffersChannelsAndRefusesWithoutOne() throws Exception {
        final TopicAddActivity add = Screens.start(TopicAddActivity.createIntent(home));
        final PublishTopicBinding form = Screens.binding(add);
        // Sports (is_allow_topic 1) must appear among the choices and Notices (is_allow_topic 0)
        // must not.
        TestApp.waitUntil(() -> Screens.texts(form.typeRadioGroup).contains("Sports"));
        assertFalse(Screens.texts(form.typeRadioGroup).contains("Notices"));

        form.topicContent.setText("Tennis at five?");
        // Publishing without a chosen channel shows the toast checked below and keeps the screen
        // open.
        form.publishButton.performClick();
        assertEquals("\u8bf7\u9009\u62e9\u4e00\u4e2a\u9891\u9053", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }
}
