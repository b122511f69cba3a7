/*
 * Checks the enterprise service guide path: function "2" opens the type tabs, the first tab lists
 * the one seeded guide, and a click on it starts NewsDetailActivity with the guide's contenturl as
 * its URL extra.
 */
package cn.telvobex.feparks.function.guide;

import static cn.telvobex.testsupport.Screens.USER_DATA;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.telvobex.testsupport.Screens;
import cn.telvobex.feparks.function.news.NewsDetailActivity;
import cn.telvobex.feparks.utils.IntentRouter;
import cn.telvobex.support.component.AllTypeTabActivity;
import cn.telvobex.testsupport.TestApp;

/** J48: the enterprise service guides of a type, each opening in the news detail. */
@RunWith(RobolectricTestRunner.class)
public class GuideJobsTest {
    @Test
    public void guideOpensInNewsDetail() throws Exception {
        // One guide type ("4") and one guide, whose contenturl is what the click should hand on.
        Activity home = Screens.signIn("{" + USER_DATA + ",\"type\":[{\"id\":\"g0\",\"name\":\"Tax\",\"type\":\"4\"}],"
                + "\"serviceGuide\":[{\"id\":\"s1\",\"title\":\"Register a company\",\"contenturl\":\"http://127.0.0.1/g1\"}]}");
        IntentRouter.startByFunctionId(home, "2");
        AllTypeTabActivity tabs = Screens.next(home);
        final ServiceGuideListFragment guides = Screens.fragment(tabs, ServiceGuideListFragment.class, 0);
        final ListView list = guides.getListView();
        // The count leaves out footer rows, so 1 means the single guide has loaded; the null check
        // covers the list before its adapter is set.
        TestApp.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() - list.getFooterViewsCount() == 1);
        // No view is passed; position 0 is the guide row.
        list.performItemClick(null, 0, 0);
        Intent open = shadowOf(tabs).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("http://127.0.0.1/g1", open.getStringExtra(NewsDetailActivity.URL_KEY));
    }
}
