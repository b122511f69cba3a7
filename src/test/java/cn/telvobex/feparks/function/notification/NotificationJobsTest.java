/*
 * Robolectric tests of the message centre and of its category screen, run after signing in with
 * three canned messages whose msgType values differ. Each test waits for the RecyclerView's
 * adapter to load, takes the data-binding object of a row, clicks its root layout and reads the
 * next activity that Robolectric recorded. row() shifts every index by one because adapter
 * position 0 holds no message. The category screen is built directly, and its first category must
 * lead to the message centre.
 */
package cn.telvobex.feparks.function.notification;

import static cn.telvobex.testsupport.Screens.USER_DATA;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.telvobex.feparks.databinding.NotificationDetailBinding;
import cn.telvobex.feparks.databinding.NotificationItemBinding;
import cn.telvobex.testsupport.Screens;
import cn.telvobex.feparks.function.find.ActDetailActivity;
import cn.telvobex.feparks.function.topicv4.TopicDetailActivity;
import cn.telvobex.testsupport.TestApp;

/** The message centre (J54) and its categories (J55). */
@RunWith(RobolectricTestRunner.class)
public class NotificationJobsTest {
    /**
     * The test expects msgType 4 to open an activity detail, 50 to open a topic detail, and the
     * type 1 message to open nothing.
     */
    private static final String DATA = "{" + USER_DATA + ",\"message\":["
            + "{\"id\":\"a1\",\"msgType\":\"4\",\"title\":\"Run starts at 7\"},"
            + "{\"id\":\"t1\",\"msgType\":\"50\",\"title\":\"New reply\"},"
            + "{\"id\":\"s1\",\"msgType\":\"1\",\"title\":\"Maintenance\",\"url\":\"\"}]}";

    private Activity home;

    @Before
    public void signIn() throws Exception {
        home = Screens.signIn(DATA);
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int index) {
        // Message n sits at adapter position n + 1, so index 0 reaches position 1.
        return Screens.row(list, index + 1);
    }

    /** J54: each message opens the screen of its type; a system message without a url opens nothing. */
    @Test
    public void messagesOpenTheirTargets() throws Exception {
        final NotificationDetailListActivity centre = Screens.start(NotificationDetailListActivity.newIntent(home));
        final RecyclerView list = centre.getRecyclerView().getListView();
        // The adapter holds two items besides the messages, so three messages make a count of 5.
        TestApp.waitUntil(() -> list.getAdapter().getItemCount() - 2 == 3);

        // DataBindingUtil.getBinding returns the binding that is already attached to the row's
        // view, which gives typed access to its rootLayout.
        NotificationDetailBinding activity = DataBindingUtil.getBinding(row(list, 0).itemView);
        // The row's click handler is on the root layout, not on the RecyclerView item, so the
        // click goes there.
        activity.rootLayout.performClick();
        Intent next = shadowOf(centre).getNextStartedActivity();
        assertEquals(ActDetailActivity.class.getName(), next.getComponent().getClassName());

        NotificationDetailBinding topic = DataBindingUtil.getBinding(row(list, 1).itemView);
        topic.rootLayout.performClick();
        // getNextStartedActivity consumed the previous start, so this call sees only the start
        // caused by the topic row.
        assertEquals(TopicDetailActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());

        NotificationDetailBinding system = DataBindingUtil.getBinding(row(list, 2).itemView);
        system.rootLayout.performClick();
        // Null means the system message's click started nothing since the topic row's start was
        // taken.
        assertNull(shadowOf(centre).getNextStartedActivity());
    }

    /** J55: the categories screen, when started, lists them and a category opens the message centre. */
    @Test
    public void categoryOpensMessageCentre() throws Exception {
        // Built directly from an explicit Intent; setup() runs create, start and resume, so the
        // categories begin loading.
        final NotificationListActivity categories = Robolectric.buildActivity(NotificationListActivity.class,
                new Intent(home, NotificationListActivity.class)).setup().get();
        final RecyclerView list = categories.getRecyclerView().getListView();
        // The same rule as the message list: the adapter count less two items must equal the three
        // entries.
        TestApp.waitUntil(() -> list.getAdapter().getItemCount() - 2 == 3);
        NotificationItemBinding first = DataBindingUtil.getBinding(row(list, 0).itemView);
        first.rootLayout.performClick();
        // Clicking the first category must start the message centre activity.
        assertEquals(NotificationDetailListActivity.class.getName(), shadowOf(categories).getNextStartedActivity().getComponent().getClassName());
    }
}
