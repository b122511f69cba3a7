/*
 * Robolectric tests that sign in with one canned data set and check the news tab, the notice list
 * and the policy list, each ending at the Intent a tapped row starts. The @Before method leaves
 * the signed-in home screen in a field, and each test starts its screen from there. waitForRows
 * polls until the list holds the expected number of data rows, and tapRow clicks a row and returns
 * the Intent that the click started. Assertions compare the URL extra of that Intent, or the page
 * the detail loads, against the data.
 */
package cn.telvobex.feparks.function.news;

import static cn.telvobex.testsupport.Screens.USER_DATA;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.telvobex.feparks.R;
import cn.telvobex.testsupport.Screens;
import cn.telvobex.feparks.utils.IntentRouter;
import cn.telvobex.support.component.AllTypeTabActivity;
import cn.telvobex.testsupport.TestApp;

/** News, notices and policies (J50-J53). */
@RunWith(RobolectricTestRunner.class)
public class NewsJobsTest {
    /**
     * The two news items each carry a content URL and one attachment with the same file name, so
     * whichever row is opened, the detail must show that name. The notice and the policy each
     * carry one content URL, which the later tests expect back in the opening Intent.
     */
    private static final String DATA = "{" + USER_DATA + ","
            + "\"type\":[{\"id\":\"n0\",\"name\":\"Park news\",\"type\":\"0\"}],"
            + "\"news\":[{\"id\":\"11\",\"title\":\"New canteen\",\"contenturl\":\"http://127.0.0.1/n11\",\"publishtime\":\"2026-12-01\",\"attachmentList\":[{\"id\":\"f1\",\"name\":\"menu.pdf\",\"url\":\"http://127.0.0.1/f1\",\"size\":\"1024\"}]},"
            + "{\"id\":\"12\",\"title\":\"Gym opens\",\"contenturl\":\"http://127.0.0.1/n12\",\"publishtime\":\"2026-12-02\",\"attachmentList\":[{\"id\":\"f2\",\"name\":\"menu.pdf\",\"url\":\"http://127.0.0.1/f2\",\"size\":\"1024\"}]}],"
            + "\"notice\":[{\"id\":\"21\",\"title\":\"Water off Friday\",\"contenturl\":\"http://127.0.0.1/m21\"}],"
            + "\"policy\":[{\"id\":\"31\",\"title\":\"Rent subsidy\",\"contenturl\":\"http://127.0.0.1/p31\"}]}";

    private Activity home;

    @Before
    public void signIn() throws Exception {
        home = Screens.signIn(DATA);
    }

    private static void waitForRows(final ListView list, final int rows) {
        // Footer views are subtracted because a ListView with footers reports them in its adapter
        // count. For example, two items plus one loading footer give 3 - 1 = 2. The null check
        // covers the time before the screen has set its adapter.
        TestApp.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() - list.getFooterViewsCount() == rows);
    }

    private static Intent tapRow(Activity screen, ListView list, int row) {
        // Passing a null view, with the row as both position and id, fires the list's item click
        // listener directly, without needing a laid-out child.
        list.performItemClick(null, row, row);
        // Robolectric records activity starts; this removes and returns the oldest one not yet
        // taken, or null if there is none.
        return shadowOf(screen).getNextStartedActivity();
    }

    /** J50 + J51: function "8" lists both news items; one opens its page and attachment in the news detail. */
    @Test
    public void newsTabListsBothAndOpensDetail() throws Exception {
        IntentRouter.startByFunctionId(home, "8");
        AllTypeTabActivity tabs = Screens.next(home);
        // The news list is taken from the first tab of the tabbed screen that function 8 opened.
        NewsListFragment news = Screens.fragment(tabs, NewsListFragment.class, 0);
        waitForRows(news.getListView(), 2);

        // Row 1 is the second news item.
        Intent open = tapRow(tabs, news.getListView(), 1);
        NewsDetailActivity detail = Screens.start(open);
        // The test expects the WebView to be the first child of the wrapview container, so it is
        // taken by index.
        WebView page = (WebView) ((ViewGroup) detail.findViewById(R.id.wrapview)).getChildAt(0);
        // The detail must load exactly the URL that was passed to it in the Intent extra.
        assertEquals(open.getStringExtra(NewsDetailActivity.URL_KEY), shadowOf(page).getLastLoadedUrl());
        // The first line of the screen's visible text must be the detail title string.
        assertEquals(detail.getString(R.string.trend_detail), Screens.texts(detail).split("\n")[0]);
        assertTrue(Screens.texts(detail).contains("menu.pdf"));
    }

    /** J52: function "6" without an id lists the notices; a notice opens in the detail. */
    @Test
    public void noticeListOpensNotice() throws Exception {
        IntentRouter.startByFunctionId(home, "6");
        NoticeListActivity notices = Screens.next(home);
        waitForRows(notices.getListView(), 1);
        Intent open = tapRow(notices, notices.getListView(), 0);
        // The notice's content URL from the data must reach the detail screen unchanged.
        assertEquals("http://127.0.0.1/m21", open.getStringExtra(NewsDetailActivity.URL_KEY));
    }

    /** J53: the policy list, when started, lists the policies and opens one. */
    @Test
    public void policyListOpensPolicy() throws Exception {
        // setup() runs the activity through create, start and resume, so its list starts loading
        // just as it would on a normal start.
        PolicesListActivity policies = Robolectric.buildActivity(PolicesListActivity.class, new Intent(home, PolicesListActivity.class)).setup().get();
        waitForRows(policies.getListView(), 1);
        Intent open = tapRow(policies, policies.getListView(), 0);
        assertEquals("http://127.0.0.1/p31", open.getStringExtra(NewsDetailActivity.URL_KEY));
    }
}
