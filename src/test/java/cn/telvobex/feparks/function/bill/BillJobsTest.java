/*
 * Drives the bill screens and the cost chart, each opened by its function id after logging in,
 * against StubServer seeded with JSON. DATA holds bills for the current and previous month,
 * computed from the clock, so month navigation has a bill on each of those two months and none on
 * the month before. Each test starts the server, logs in with USER closed by "}", and waits on
 * screen text through TestApp.waitUntil because the screens load asynchronously. The @After method
 * stops the server.
 */
package cn.telvobex.feparks.function.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.BillDetailBinding;
import cn.telvobex.feparks.databinding.BillTypeFeeBinding;
import cn.telvobex.feparks.databinding.MoneyDetailBinding;
import cn.telvobex.support.component.WebViewActivity;
import cn.telvobex.testsupport.Screens;
import cn.telvobex.testsupport.TestApp;

import static cn.telvobex.testsupport.Screens.binding;
import static cn.telvobex.testsupport.Screens.login;
import static cn.telvobex.testsupport.Screens.open;
import static cn.telvobex.testsupport.Screens.rows;
import static cn.telvobex.testsupport.Screens.tap;
import static cn.telvobex.testsupport.Screens.withText;
import stubserver.StubServer;

/** J25-J27: the bill screens, reached by their function ids, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class BillJobsTest {
    /** The stand-in server's user these tests log in as, open for more fields. */
    private static final String USER = "{\"id\": \"7\", \"username\": \"13800000000\", \"password\": \"pw\", \"nickname\": \"Acme\"";
    /**
     * Both month keys are computed once when the class loads, in the "yyyy-MM" form the bill data
     * uses as its date.
     */
    private static final String THIS_MONTH = month(0);
    private static final String LAST_MONTH = month(-1);
    /**
     * Bills are keyed by date; the current month has a 300.00 total across two detail types, and
     * the previous month has a single 80.00 item, giving one tab there.
     */
    private static final String DATA = "{\"user\": [" + USER + "}],"
            + "\"bill\": [{\"date\": \"" + THIS_MONTH + "\", \"clientInfo\": {\"name\": \"Acme\", \"bankList\": [{\"bankName\": \"Bank A\", \"bankCode\": \"6222\"}]},"
            + "  \"count\": {\"yjxj\": \"300.00\"}, \"detailList\": [{\"type\": \"水费\", \"money\": \"100\"}, {\"type\": \"电费\", \"money\": \"200\"}]},"
            + " {\"date\": \"" + LAST_MONTH + "\", \"clientInfo\": {\"name\": \"Acme\"}, \"count\": {\"yjxj\": \"80.00\"}, \"detailList\": [{\"type\": \"水费\", \"money\": \"80\"}]}],"
            + "\"billDetail\": [{\"date\": \"" + THIS_MONTH + "\", \"list\": [{\"fyname\": \"水费\", \"znj\": \"100\", \"fymonth\": \"12\"}, {\"fyname\": \"电费\", \"znj\": \"200\", \"fymonth\": \"12\"}],"
            + "  \"count\": {\"count\": \"300.00\"}},"
            + " {\"date\": \"" + LAST_MONTH + "\", \"list\": [{\"fyname\": \"水费\", \"znj\": \"80\", \"fymonth\": \"11\"}], \"count\": {\"count\": \"80.00\"}}],"
            + "\"CheckBillDetailResponse\": {\"billUrl\": \"http://127.0.0.1/ebill\"},"
            + "\"costReport\": [{\"name\": \"电费\", \"month\": \"11\", \"value\": \"120\"}, {\"name\": \"电费\", \"month\": \"12\", \"value\": \"90\"}]}";

    private static String month(int offset) {
        // Calendar.add rolls the year, so an offset of -1 in January gives December of the year
        // before.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, offset);
        return new SimpleDateFormat("yyyy-MM").format(c.getTime());
    }

    private static BillTypeFeeBinding header(RecyclerView list) {
        // Treats the list's first child as the header row and returns the binding data binding
        // attached to it.
        return DataBindingUtil.getBinding(list.getChildAt(0));
    }

    @After
    public void stopServer() {
        // Stopping the server after each test lets the next test's startServer begin with only its
        // own data.
        StubServer.stop();
    }

    @Test
    public void enterpriseBillMonthsAndDetailList() throws Exception {
        TestApp.startServer(DATA);
        login(USER + "}");
        // The cast assumes function id "-104" opens BillActivity; any other screen throws
        // ClassCastException.
        BillActivity activity = (BillActivity) open("-104");
        BillDetailBinding binding = binding(activity);
        TextView total = binding.moneyText;
        TestApp.waitUntil(() -> "300.00".equals(total.getText().toString()));
        // the bank accounts open under the toggle at the foot of the page
        View show = activity.findViewById(R.id.show);
        // The page is scrolled down to the toggle's bottom edge before it is tapped.
        binding.scrollWrap.scrollTo(0, show.getBottom());
        tap(show);
        assertTrue(withText(activity.findViewById(R.id.bank_info), "Bank A\n6222").isShown());
        TabLayout tabs = binding.tabLayout;
        assertEquals("电费", tabs.getTabAt(1).getText().toString());
        View next = activity.findViewById(R.id.show_next_img);
        // The "next" arrow starts disabled on the current month and becomes enabled once an
        // earlier month is shown.
        assertFalse(next.isEnabled());

        activity.findViewById(R.id.show_up_img).performClick();
        TestApp.waitUntil(() -> "80.00".equals(total.getText().toString()));
        assertEquals(LAST_MONTH, ((TextView) activity.findViewById(R.id.show_date)).getText().toString());
        assertEquals(1, tabs.getTabCount());
        assertTrue(next.isEnabled());

        // a month without a bill shows the empty state
        activity.findViewById(R.id.show_up_img).performClick();
        // Two months back has no bill in DATA, so the loading mask shows the no_data text;
        // stepping forward again hides the mask once the bill loads.
        TestApp.waitUntil(() -> Screens.texts(binding.loadingMaskView).contains(activity.getString(R.string.no_data)));
        next.performClick();
        TestApp.waitUntil(() -> binding.loadingMaskView.getVisibility() == View.GONE);

        next.performClick();
        TestApp.waitUntil(() -> "300.00".equals(total.getText().toString()));
        // A RoboMenuItem with the default id is passed straight to onOptionsItemSelected, and the
        // started intent is read back, because Robolectric records activity starts but does not
        // launch them.
        activity.onOptionsItemSelected(new RoboMenuItem());
        Intent detail = shadowOf(activity).getNextStartedActivity();
        BillDetailListActivity list = Robolectric.buildActivity(BillDetailListActivity.class, detail).setup().get();
        MoneyDetailBinding listBinding = binding(list);
        TestApp.waitUntil(() -> listBinding.moneyText.getText().toString().contains("300.00"));
        assertEquals(THIS_MONTH, listBinding.showDateText.getText().toString());
        // Two rows match the two items in this month's billDetail list; the previous month shows
        // one.
        assertEquals(2, rows(list));

        listBinding.showUpImage.performClick();
        TestApp.waitUntil(() -> listBinding.moneyText.getText().toString().contains("80.00"));
        assertEquals(LAST_MONTH, listBinding.showDateText.getText().toString());
        assertEquals(1, rows(list));
        // The e_bill action opens WebViewActivity with the billUrl from CheckBillDetailResponse.
        list.onOptionsItemSelected(new RoboMenuItem(R.id.e_bill));
        assertEquals("http://127.0.0.1/ebill", shadowOf(list).getNextStartedActivity().getStringExtra(WebViewActivity.URL_KEY));
    }

    /** J26: a bill item without a late fee is listed with the others in the detail list. */
    @Test
    public void billItemWithoutLateFeeIsListed() throws Exception {
        // The replace removes the znj field from the first detail item only, leaving one item
        // without a late fee beside one with a late fee.
        TestApp.startServer(DATA.replace("\"fyname\": \"水费\", \"znj\": \"100\", ", "\"fyname\": \"水费\", "));
        login(USER + "}");
        BillActivity activity = (BillActivity) open("-104");
        activity.onOptionsItemSelected(new RoboMenuItem());
        BillDetailListActivity list = Robolectric.buildActivity(BillDetailListActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        TestApp.waitUntil(() -> rows(list) == 2);
        // The item without a late fee still appears as a row, under its own fee name.
        assertTrue(Screens.texts(list).contains("/ 水费\n"));
    }

    @Test
    public void propertyBillTotals() throws Exception {
        // No fee items: a fee-type cell (ContainerWithTrapezoidBgColor) parses the blank colour
        // literal "" (hidden.md) and cannot be built.
        TestApp.startServer("{\"user\": [" + USER + "}],"
                + "\"billCount\": [{\"date\": \"" + THIS_MONTH + "\", \"yjxj\": \"300.00\", \"money\": \"120.00\"},"
                + " {\"date\": \"" + LAST_MONTH + "\", \"yjxj\": \"80.00\"}]}");
        login(USER + "}");
        // The cast assumes function id "17" opens BillMainV4Activity.
        BillMainV4Activity activity = (BillMainV4Activity) open("17");
        RecyclerView list = activity.getRecyclerView().getListView();
        // The wait checks the child count first, so header() is not called on an empty list.
        TestApp.waitUntil(() -> list.getChildCount() > 0 && header(list).feeText.getText().toString().equals("\u00a5300.00"));
        BillTypeFeeBinding header = header(list);
        // The current-month amount comes from the "money" field of this month's billCount entry.
        assertEquals("本月应缴   \u00a5120.00", header.currMonthFeeText.getText().toString());
        assertEquals(View.VISIBLE, header.emptyTipText.getVisibility());
        assertTrue(Screens.texts(header.getRoot()).contains("电子账单\n")); // the header's e-bill link shows its word

        android.widget.Spinner months = header.monthSpinner;
        // onItemSelected is called directly with position 1, which is the previous month, whose
        // entry has no "money" field, so the current-month amount shows 0.00.
        activity.onItemSelected(months, months.getAdapter().getView(1, null, months), 1, 1);
        TestApp.waitUntil(() -> header.feeText.getText().toString().equals("\u00a580.00"));
        assertEquals("本月应缴   \u00a50.00", header.currMonthFeeText.getText().toString());
        // a month with no bill summary: nothing owed
        activity.onItemSelected(months, months.getAdapter().getView(2, null, months), 2, 2);
        TestApp.waitUntil(() -> header.feeText.getText().toString().equals("\u00a50.00"));
    }

    @Test
    public void costChartReloadsAfterError() throws Exception {
        TestApp.startServer(DATA);
        login(USER + "}");
        // The server is started only so that login succeeds, then stopped so the chart's first
        // load fails.
        StubServer.stop();
        BillChartActivity activity = (BillChartActivity) open("53");
        TextView tip = activity.findViewById(R.id.loading_tip);
        TestApp.waitUntil(() -> activity.getString(R.string.load_error).equals(tip.getText().toString()));

        TestApp.startServer(DATA);
        View mask = activity.findViewById(R.id.chart_loading_mask_view);
        // Tapping the loading mask after the restart retries the load.
        mask.performClick();
        android.support.v7.widget.RecyclerView chart = activity.findViewById(R.id.char_recycler_view);
        TestApp.waitUntil(() -> mask.getVisibility() == View.GONE);
        // Once loaded, the chart adapter holds 2 + 2 items, with costReport holding two entries.
        assertEquals(2 + 2, chart.getAdapter().getItemCount());
    }
}
