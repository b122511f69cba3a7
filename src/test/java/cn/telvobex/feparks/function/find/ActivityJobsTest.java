package cn.telvobex.feparks.function.find;

import static cn.telvobex.testsupport.Screens.rows;
import static cn.telvobex.testsupport.Screens.USER_DATA;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.JoinerFormBinding;
import cn.telvobex.testsupport.Screens;
import cn.telvobex.feparks.function.setting.MyActListActivity;
import cn.telvobex.feparks.model.vo.ActivityJoinerVO;
import cn.telvobex.feparks.model.vo.ActivityVO;
import cn.telvobex.feparks.model.vo.CommentVO;
import cn.telvobex.feparks.utils.IntentRouter;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;
import cn.telvobex.testsupport.TestApp;

import java.util.Arrays;

/** Park activities (J39-J43): the list, a detail with comments, enrolling and my activities. */
@RunWith(RobolectricTestRunner.class)
public class ActivityJobsTest {
    private static final String DATA = "{" + USER_DATA + ",\"activity\":["
            + "{\"id\":\"a1\",\"activeName\":\"Morning run\",\"joinCount\":\"3\",\"activeStatus\":\"2\",\"isShare\":\"1\",\"contentUrl\":\"about:blank\"},"
            + "{\"id\":\"a2\",\"activeName\":\"Tea party\",\"joinCount\":\"0\",\"activeStatus\":\"0\",\"contentUrl\":\"about:blank\"}]}";

    private Activity home;

    @Before
    public void signIn() throws Exception {
        home = Screens.signIn(DATA);
    }

    private ActDetailActivity openDetail(String id) throws Exception {
        IntentRouter.startBySourceType(home, "3", id);
        final ActDetailActivity detail = Screens.next(home);
        final ActDetailFragment fragment = (ActDetailFragment) detail.getFragmentManager().findFragmentById(R.id.content);
        TestApp.waitUntil(() -> fragment.getDetail() != null);
        return detail;
    }

    /** J39: function "3" without an id lists the park's activities; a row opens its detail. */
    @Test
    public void activityListShowsBothAndOpensDetail() throws Exception {
        IntentRouter.startByFunctionId(home, "3");
        final ActListActivity list = Screens.next(home);
        TestApp.waitUntil(() -> rows(list.getRecyclerView().getListView()) == 2);
        list.getRecyclerView().getListView().findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.container).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(ActDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("a2", next.getStringExtra(ActDetailActivity.ACT_ID_KEY));
    }

    /** J40: a comment typed in the detail shows in its list; its author deletes it again. */
    @Test
    public void commentOnActivityThenDeleteIt() throws Exception {
        final ActDetailActivity detail = openDetail("a1");
        final ActDetailFragment fragment = (ActDetailFragment) detail.getFragmentManager().findFragmentById(R.id.content);
        ((EditText) detail.findViewById(R.id.reply_edt)).setText("See you there");
        detail.addComment(null);
        TestApp.waitUntil(() -> fragment.getAdapter().getDataCount() == 1);
        CommentVO comment = fragment.getAdapter().getItem(0);
        assertEquals("See you there", comment.getContent());

        detail.onCommentClick(comment);
        detail.onConfirm();
        TestApp.waitUntil(() -> fragment.getAdapter().getDataCount() == 0);
        Screens.withText(detail.getWindow().getDecorView(), "关闭").performClick();
        assertTrue(detail.isFinishing());
    }

    /** J40: a shared activity's share icon offers the share targets under its name; others have no icon. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shareActivityOffersTargets() throws Exception {
        View share = openDetail("a1").findViewById(R.id.share_icon);
        String unseen = Screens.unseen((Activity) share.getContext()).toString(); // share and join show
        assertFalse(unseen, unseen.contains("share_icon draws nothing") || unseen.contains("join_btn draws nothing"));
        assertEquals(View.VISIBLE, share.getVisibility());
        share.performClick();
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Morning run", dialog.getTitle());
        assertTrue(Arrays.asList(dialog.getItems()).contains("Wechat"));
        assertEquals(View.GONE, openDetail("a2").findViewById(R.id.share_icon).getVisibility());
    }

    /** J41 + J42: a user enrolls in an activity, then finds it under my activities, and is offered again when enrolling next. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void enrollThenSeeItUnderMyActivities() throws Exception {
        ActDetailActivity detail = openDetail("a1");
        assertFalse(Screens.unseen(detail).toString().contains("can't be read"));
        detail.join(null);
        ActJoinActivity join = Screens.next(detail);
        JoinerFormBinding form = Screens.binding(join);
        form.nameEdit.setText("Amy");
        form.phoneNoEdit.setText("13800000000");
        shadowOf(join).clickMenuItem(R.id.ok);
        TestApp.waitUntil(join::isFinishing);

        final MyActListActivity mine = Robolectric.buildActivity(MyActListActivity.class, MyActListActivity.newIntent(home)).setup().get();
        TestApp.waitUntil(() -> rows(mine.getRecyclerView().getListView()) == 1);
        ActivityVO enrolled = (ActivityVO) ((LoadMoreAdapter) mine.getRecyclerView().getListView().getAdapter()).getItem(0);
        assertEquals("Morning run", enrolled.getActiveName());

        // the next enrolment offers the people enrolled before
        detail.join(null);
        ActJoinActivity again = Screens.next(detail);
        ((JoinerFormBinding) Screens.binding(again)).historyImage.performClick();
        TestApp.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null);
        ListView people = ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("Amy", ((ActivityJoinerVO) people.getAdapter().getItem(0)).getRealName());
    }

    /** J40 rule: an ended activity can't be joined; the user is told so and stays on the detail. */
    @Test
    public void endedActivityRefusesToJoin() throws Exception {
        ActDetailActivity detail = openDetail("a2");
        detail.join(null);
        assertEquals(detail.getString(R.string.act_end), ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(detail).getNextStartedActivity() == null);
    }

    /** J43: the alternative detail, when started, loads the activity and its comments. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void alternativeDetailShowsActivity() throws Exception {
        Intent intent = new Intent(home, ActDetailActivity2.class).putExtra(ActDetailActivity2.ACT_ID_KEY, "a1");
        final ActDetailActivity2 detail = Robolectric.buildActivity(ActDetailActivity2.class, intent).setup().get();
        TestApp.waitUntil(() -> Screens.texts(detail).contains("Morning run"));
        assertFalse(Screens.unseen(detail).toString().contains("can't be read"));
        // its bar is at the top with its back arrow; collapsed over the header, it shows the title
        Screens.assertBarAtTop(detail, R.id.toolbar, null);
        ((AppBarLayout) detail.findViewById(R.id.appbar)).setExpanded(false, false);
        Screens.assertBarAtTop(detail, R.id.toolbar, detail.getString(R.string.act_detail));
        // the comments end above the reply bar, which is solid and reads
        View bar = (View) detail.findViewById(R.id.reply_edt).getParent();
        bar.clearAnimation(); // its slide-in, shared with the list, never ends under Robolectric's drawing
        Rect list = new Rect(), shown = new Rect();
        detail.findViewById(R.id.listview).getGlobalVisibleRect(list);
        bar.getGlobalVisibleRect(shown);
        assertTrue(list + " ends above " + shown, list.bottom <= shown.top);
        Screens.assertBottomBar(bar);
    }
}
