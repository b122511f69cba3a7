/*
 * Drives the yellow pages through the real login and router: the server is seeded with a user, two
 * types and one entry per type, and the screen is opened by function id "4". Each step waits on
 * the adapter's data count or row count before asserting, because entries load asynchronously
 * after a screen starts. One test follows a type cell to its filtered list, then a row to its
 * detail and the row's dial button to a dial intent. The other checks that the list pages past ten
 * entries and that the grid's padding cells start nothing. Each new screen is built from the
 * intent the previous one recorded, so the order of clicks and start calls matters.
 */
package cn.telvobex.feparks.function.yellowpage;

import static cn.telvobex.testsupport.Screens.adapterOf;
import static cn.telvobex.testsupport.Screens.listOf;
import static cn.telvobex.testsupport.Screens.start;
import static cn.telvobex.testsupport.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.yellowpage.adapter.YellowPageAdapter;
import cn.telvobex.feparks.utils.IntentRouter;
import cn.telvobex.support.utils.HashUtil;
import cn.telvobex.testsupport.Screens;
import cn.telvobex.testsupport.TestApp;

/** J132: the park yellow pages, a type's entries, an entry's detail and its call action. */
@RunWith(RobolectricTestRunner.class)
public class YellowPageJobsTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void entriesTypeFilterDetailAndCall() throws Exception {
        // The stored password is the SHA-1 of the phone number followed by the plain password, so
        // logging in with "secret1" matches this row; the two entries carry different typeid
        // values so a filtered list can be told apart.
        TestApp.startServer("{\"user\": [{\"username\": \"13800000001\", \"phone\": \"13800000001\", \"password\": \""
                + HashUtil.sha1("13800000001secret1") + "\", \"usertype\": \"2\"}],"
                + " \"yellowPageType\": [{\"id\": \"t1\", \"typename\": \"Food\"}, {\"id\": \"t2\", \"typename\": \"Taxi\"}],"
                + " \"yellowPage\": [{\"hname\": \"Noodles\", \"releaseTel\": \"5550001\", \"typeid\": \"t1\"},"
                + " {\"hname\": \"Cabs\", \"releaseTel\": \"5550002\", \"typeid\": \"t2\"}]}");
        Activity home = TestApp.login("13800000001", "secret1");
        IntentRouter.startByFunctionId(home, "4");
        Activity pages = start(shadowOf(home).getNextStartedActivity());
        YellowPageAdapter entries = adapterOf(pages, YellowPageAdapter.class);
        // Both entries must have arrived before the header grid is read, since the list and its
        // header fill in after the server answers.
        TestApp.waitUntil(() -> entries.getDataCount() == 2);

        // The header grid holds both types (padded to a row of four); a type opens its own list.
        GridView types = listOf(pages, YellowPageAdapter.class).findViewById(R.id.yellow_page_type_grid_view);
        assertEquals(4, types.getAdapter().getCount());
        // Position 1 is the second type, Taxi (t2), so the screen it opens must list only Cabs.
        types.performItemClick(null, 1, 1);
        Activity taxis = start(shadowOf(pages).getNextStartedActivity());
        YellowPageAdapter filtered = adapterOf(taxis, YellowPageAdapter.class);
        TestApp.waitUntil(() -> filtered.getDataCount() == 1);
        assertEquals("Cabs", filtered.getItem(0).getHname());
        String unseen = Screens.unseen(taxis).toString(); // each row's dial button shows
        // unseen names each view by class and resource entry name, so no entry may mention the
        // dial view.
        assertFalse(unseen, unseen.contains("dial"));

        // A row opens its detail; its dial button prefills the dialer with the entry's number.
        YellowPageAdapter.BindingViewHolder row = (YellowPageAdapter.BindingViewHolder)
                listOf(taxis, YellowPageAdapter.class).findViewHolderForAdapterPosition(1);
        // The row was taken at adapter position 1 because position 0 is the header holding the
        // type grid; clicking the row's root starts the detail screen.
        row.binding.getRoot().performClick();
        Activity detail = start(shadowOf(taxis).getNextStartedActivity());
        assertTrue(detail instanceof YellowPageDetailActivity);
        assertNotNull(withText(detail.getWindow().getDecorView(), "Cabs"));
        // The dial button belongs to the list row, so its intent is recorded on the list screen
        // and read from taxis, not from the detail screen.
        row.binding.dialView.performClick();
        Intent dial = shadowOf(taxis).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5550002", dial.getDataString());
    }

    /** J132: the park's list goes on past its first page of ten; the blank cells padding the type grid open nothing. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void morePagesAndBlankTypeCells() throws Exception {
        // Twelve entries of one type: more than the first page of ten, so the last two appear only
        // after a further load.
        StringBuilder entries = new StringBuilder();
        for (int i = 1; i <= 12; i++) {
            entries.append(i == 1 ? "" : ",").append("{\"hname\": \"Shop ").append(i).append("\", \"typeid\": \"t1\"}");
        }
        TestApp.startServer("{\"user\": [{\"username\": \"13800000001\", \"phone\": \"13800000001\", \"password\": \""
                + HashUtil.sha1("13800000001secret1") + "\", \"usertype\": \"2\"}],"
                + " \"yellowPageType\": [{\"id\": \"t1\", \"typename\": \"Food\"}], \"yellowPage\": [" + entries + "]}");
        Activity home = TestApp.login("13800000001", "secret1");
        IntentRouter.startByFunctionId(home, "4");
        Activity pages = start(shadowOf(home).getNextStartedActivity());
        // Screens.rows subtracts the header and footer from the item count, so 10 means exactly
        // the first page arrived.
        TestApp.waitUntil(() -> Screens.rows(pages) == 10);
        RecyclerView rows = Screens.find(pages.getWindow().getDecorView(), RecyclerView.class);
        GridView types = rows.findViewById(R.id.yellow_page_type_grid_view);
        // Scrolling far past the end reaches the bottom of the list, after which the test waits
        // for the remaining two rows.
        rows.scrollBy(0, 10000);
        TestApp.waitUntil(() -> Screens.rows(pages) == 12);

        assertEquals(4, types.getAdapter().getCount()); // the next page keeps the type grid
        // With one type, the grid's four cells hold Food at 0 and blanks at 1 to 3; clicking cell
        // 3 must record no started activity.
        types.performItemClick(null, 3, 3);
        assertNull(shadowOf(pages).getNextStartedActivity());
    }
}
