/*
 * Exercises the shared screens through the app's own entry points. Most tests seed the server with
 * the USER row, log in, and follow recorded intents with Screens.start or Screens.next. Web pages
 * are checked through Robolectric's WebView shadow: the tests read the last loaded URL and call
 * the registered JavaScript interfaces directly, as page script would. Timed behaviour is driven
 * by idling the main looper for set durations. Asynchronous loads are awaited with
 * TestApp.waitUntil before any assertion.
 */
package cn.telvobex.support.component;

import static cn.telvobex.testsupport.Screens.find;
import static cn.telvobex.testsupport.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import cn.telvobex.feparks.databinding.MainTabsBinding;
import cn.telvobex.feparks.databinding.PayMethodDialogBinding;
import cn.telvobex.feparks.databinding.SettingsBinding;
import cn.telvobex.feparks.databinding.TabsPagerBinding;
import cn.telvobex.feparks.function.bill.PayTypeChooseFragment;
import cn.telvobex.feparks.function.pay.RechargeActivity;
import cn.telvobex.feparks.function.resourcev5.CommentListFragment;
import cn.telvobex.feparks.function.resourcev5.CommentsActivity;
import cn.telvobex.feparks.function.resourcev5.CommentsAddActivity;
import cn.telvobex.feparks.function.resourcev5.adapter.CommentAdapter;
import cn.telvobex.feparks.function.resourcev5.adapter.CommentAddAdapter;
import cn.telvobex.feparks.function.setting.EnterpriseSettingFragment;
import cn.telvobex.feparks.model.vo.resourcev5.OrderItemVO;
import cn.telvobex.support.gallery.GalleryAnimationActivity;
import cn.telvobex.support.http.RequestHelper;
import cn.telvobex.testsupport.Screens;
import cn.telvobex.feparks.function.pay.AuthCardActivity;
import cn.telvobex.feparks.function.pay.YFTPayActivity;
import cn.telvobex.feparks.function.service.ServiceProvidersFragment;
import cn.telvobex.feparks.model.holder.PayFailedEvent;

import cn.telvobex.feparks.utils.IntentRouter;
import cn.telvobex.support.utils.HashUtil;
import cn.telvobex.support.view.banner.BannerVO;
import cn.telvobex.support.utils.PayUtils;
import cn.telvobex.testsupport.TestApp;
import cn.telvobex.zsmk.R;
import de.greenrobot.event.EventBus;

/** J134, J135, J137, J138, J139: the shared screens of support.component. */
@RunWith(RobolectricTestRunner.class)
public class SharedScreensJobsTest {
    /**
     * The password field holds the SHA-1 of the phone number then the plain password, so logging
     * in with "secret1" matches this row.
     */
    private static final String USER = "\"user\": [{\"username\": \"13800000001\", \"phone\": \"13800000001\", \"password\": \""
            + HashUtil.sha1("13800000001secret1") + "\", \"usertype\": \"2\"}]";

    /** J134: the providers entry ("5") makes one provider tab per type of its kind the server holds. */
    @Test
    public void typedTabsComeFromTheServer() throws Exception {
        // Three types: two of kind "2" and one of kind "4". Only the two of kind "2" should become
        // tabs, in server order.
        TestApp.startServer("{" + USER + ", \"type\": [{\"id\": \"p1\", \"name\": \"Legal\", \"type\": \"2\"},"
                + " {\"id\": \"p2\", \"name\": \"Finance\", \"type\": \"2\"}, {\"id\": \"g1\", \"name\": \"Tax\", \"type\": \"4\"}]}");
        Activity home = TestApp.login("13800000001", "secret1");
        IntentRouter.startByFunctionId(home, "5");
        Activity tabs = start(shadowOf(home).getNextStartedActivity());
        // The binding is recovered from the first child of the content frame, which is the root of
        // the inflated bound layout.
        TabsPagerBinding pager = DataBindingUtil.getBinding(((ViewGroup) tabs.findViewById(android.R.id.content)).getChildAt(0));
        // Tabs appear only after the types request completes, so the count is awaited rather than
        // read at once.
        TestApp.waitUntil(() -> pager.tabLayout.getTabCount() == 2);
        assertEquals("Legal", pager.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Finance", pager.tabLayout.getTabAt(1).getText().toString());
        // instantiateItem asks the pager's adapter for page 1's fragment, checking that a tab is
        // backed by a providers list.
        assertTrue(pager.viewPager.getAdapter().instantiateItem(pager.viewPager, 1) instanceof ServiceProvidersFragment);
    }

    /** J135: a shop page's bridge calls reach the app: Alipay ends unpaid, YQPAY goes to the pay screen, NEWPAGE a page. */
    @Test
    public void shopPageBridgePaysUnpaidAndOpensPages() throws Exception {
        TestApp.startServer("{" + USER + "}");
        Activity home = TestApp.login("13800000001", "secret1");
        BannerVO banner = new BannerVO();
        // Source type 50 routes to the shop web screen, whose fragment loads the banner URL.
        banner.setSourceType("50");
        banner.setUrl("http://shop.invalid/cart");
        IntentRouter.startBanner(home, banner);
        Activity shop = start(shadowOf(home).getNextStartedActivity());
        ShopWebViewFragment page = (ShopWebViewFragment) shop.getFragmentManager().findFragmentById(R.id.web_wrap);
        assertEquals("http://shop.invalid/cart", shadowOf(page.webView).getLastLoadedUrl());
        // The bridge is fetched from the shadow by the name the fragment registered it under, and
        // its method is then called directly.
        ShopWebViewFragment.JsInteration js = (ShopWebViewFragment.JsInteration) shadowOf(page.webView).getJavascriptInterface("androidJS");

        js.runOnAndroidJavaScript("ALIPAY", "{\"out_trade_no\": \"S1\", \"body\": \"Tea\", \"subject\": \"Tea\","
                + " \"total_fee\": \"0.01\", \"notify_url\": \"http://shop.invalid/notify\"}");
        // The Alipay call answers asynchronously with a toast, and the page URL must stay the
        // same, so no page loads after it.
        TestApp.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("请安装支付宝客户端!", ShadowToast.getTextOfLatestToast());
        assertEquals("http://shop.invalid/cart", shadowOf(page.webView).getLastLoadedUrl());

        js.runOnAndroidJavaScript("YQPAY", "{\"detail\": \"Tea\", \"mch_id\": \"m1\"}");
        // The YQPAY call starts its screen asynchronously; peeking waits for it without consuming
        // it, so the next line can still take it.
        TestApp.waitUntil(() -> shadowOf(shop).peekNextStartedActivity() != null);
        // The pay screen needs a pay password, which this user hasn't set: its check opens first.
        Intent check = shadowOf(shop).getNextStartedActivity();
        assertEquals(AuthCardActivity.class.getName(), check.getComponent().getClassName());
        // The check screen carries the pay screen's intent in the Redirect extra.
        assertEquals(YFTPayActivity.class.getName(), ((Intent) check.getParcelableExtra("Redirect")).getComponent().getClassName());

        // NEWPAGE starts another shop web screen at once, with the page address in the url extra.
        js.runOnAndroidJavaScript("NEWPAGE", "{\"url\": \"http://shop.invalid/orders\"}");
        Intent next = shadowOf(shop).getNextStartedActivity();
        assertEquals(ShopWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://shop.invalid/orders", next.getStringExtra("url"));
    }

    /** J137: the page loads with the app's bridge, locating starts, and a failed payment calls the page back. */
    @Test
    public void webPageWithLocationLoadsAndHearsPayFailure() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewWithLocationActivity.class)
                .putExtra(WebViewWithLocationActivity.CONTENT_URL_KEY, "http://page.invalid/map")
                .putExtra(WebViewWithLocationActivity.TITLE_KEY, "Map");
        // setup runs create through resume, so the page has loaded and locating has begun before
        // the assertions.
        WebViewWithLocationActivity page = Robolectric.buildActivity(WebViewWithLocationActivity.class, intent).setup().get();
        assertEquals("http://page.invalid/map", shadowOf(page.webView).getLastLoadedUrl());
        assertNotNull(shadowOf(page.webView).getJavascriptInterface("FEParksJSInterface"));
        assertEquals("正在定位...", ShadowToast.getTextOfLatestToast());

        // Posting to the default EventBus reaches the activity registered during setup, which
        // answers by loading a javascript: URL that calls payFail in the page.
        EventBus.getDefault().post(new PayFailedEvent());
        assertEquals("javascript:payFail()", shadowOf(page.webView).getLastLoadedUrl());
    }

    /** J138: the search box filters the result list as the user types. */
    @Test
    public void searchFiltersTheList() {
        // Without extras the search list holds two items; setting the query "b" without submitting
        // filters it synchronously to the one matching item.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ListView results = find(search.getWindow().getDecorView(), ListView.class);
        assertEquals(2, results.getAdapter().getCount());
        find(search.getWindow().getDecorView(), SearchView.class).setQuery("b", false);
        assertEquals(1, results.getAdapter().getCount());
        assertEquals("b", results.getAdapter().getItem(0));
    }

    /** J139: the waiting overlay shown for a time goes away by itself after it. */
    @Test
    public void waitingOverlayDismissesAfterItsTime() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A show with 3000 ms starts an overlay activity from the host.
        LoadingHint.show(host, 3000);
        Activity overlay = start(shadowOf(host).getNextStartedActivity());
        // After 2000 ms of looper time the overlay must still be open; one more second reaches
        // 3000 ms, and the overlay finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertFalse(overlay.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(overlay.isFinishing());
    }

    /** J139: the overlay shown without a time closes when its caller's work is done. */
    @Test
    public void waitingOverlayClosesWhenDismissed() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingHint.show(host);
        Activity overlay = start(shadowOf(host).getNextStartedActivity());
        // The static dismiss takes no argument and finishes the overlay that the preceding show
        // started.
        LoadingHint.dismiss();
        assertTrue(overlay.isFinishing());
    }

    /** The me tab's list in its scroll view shows every row; its contact row loads the contact page. */
    @Test
    public void meTabListShowsAllRowsAndContactPageLoads() throws Exception {
        TestApp.startServer("{" + USER + "}");
        Activity home = TestApp.login("13800000001", "secret1");
        ((MainTabsBinding) Screens.binding(home)).tabLayout.getTabAt(4).select();
        // Tab 4 holds the settings fragment; its list is reached through the binding of the
        // fragment's view.
        ListView rows = ((SettingsBinding) DataBindingUtil.getBinding(Screens.fragment(home, EnterpriseSettingFragment.class, 0).getView())).settingList;
        // Idling lets the list lay out, and a child count equal to the adapter count shows that
        // the list was given room for every row, not just a screenful.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(14, rows.getAdapter().getCount());
        assertEquals(14, rows.getChildCount());

        // The contact row is second to last, and its item id is its icon's drawable resource,
        // which the click passes as the id.
        int contact = rows.getCount() - 2;
        assertEquals(R.drawable.contact, rows.getAdapter().getItemId(contact));
        rows.performItemClick(rows.getChildAt(contact), contact, R.drawable.contact);
        WebViewActivity page = (WebViewActivity) start(shadowOf(home).getNextStartedActivity());
        // The contact page address is the request base URL plus /contact.html.
        assertEquals(RequestHelper.getBaseUrl() + "/contact.html", shadowOf(page.webView).getLastLoadedUrl());
    }

    /** An article's page ("40") hands a tapped image to the gallery, which pages through all of them. */
    @Test
    public void articleImagesPageInTheGallery() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        BannerVO banner = new BannerVO();
        // Source type 40 routes to the plain web screen, which loads the article URL.
        banner.setSourceType("40");
        banner.setUrl("http://page.invalid/essay");
        IntentRouter.startBanner(home, banner);
        WebViewActivity page = (WebViewActivity) start(shadowOf(home).getNextStartedActivity());
        assertEquals("http://page.invalid/essay", shadowOf(page.webView).getLastLoadedUrl());
        ((WebViewActivity.JsImageInterface) shadowOf(page.webView).getJavascriptInterface("imagelistner"))
                .openImageArray("1", new String[]{"http://img.invalid/a.png", "http://img.invalid/b.png", "http://img.invalid/c.png"});

        // openImageArray got index "1" and three URLs, so the gallery opens on the second image
        // and its counter, counting from one, reads 2/3.
        GalleryAnimationActivity gallery = (GalleryAnimationActivity) start(shadowOf(page).getNextStartedActivity());
        ViewPager pager = find(gallery.getWindow().getDecorView(), ViewPager.class);
        // The counter is the second child of the pager's parent.
        TextView index = (TextView) ((ViewGroup) pager.getParent()).getChildAt(1);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("2/3", index.getText().toString());
        // Moving to page index 2 must update the counter to 3/3, so the counter tracks the pager.
        pager.setCurrentItem(2);
        assertEquals("3/3", index.getText().toString());
    }

    /** The star bar of a review reports the touched rating, which the saved review keeps. */
    @Test
    public void reviewKeepsTheTouchedStarRating() throws Exception {
        // USER_DATA supplies the park and user rows for signing in, alongside a comment list
        // response with avgScore 5.
        Activity home = Screens.signIn("{" + Screens.USER_DATA + ", \"ResourcrV5CommentListResponse\": {\"avgScore\": \"5\"}}");
        ArrayList<OrderItemVO> items = new ArrayList<>();
        items.add(new Gson().fromJson("{\"title\":\"Room 1\",\"parentId\":\"mr1\",\"res_id\":\"r1\"}", OrderItemVO.class));
        CommentsAddActivity write = Screens.start(CommentsAddActivity.createIntent(home, items, "o1", "1"));
        // Called only for its wait: it returns once a list with this adapter exists.
        Screens.adapterOf(write, CommentAddAdapter.class);
        // Position 1 is the first reviewed item's row, whose binding holds the star bar.
        View star = ((CommentAddAdapter.CommentAddViewHolder) Screens.listOf(write, CommentAddAdapter.class)
                .findViewHolderForAdapterPosition(1)).binding.star;
        // Touch coordinates are in pixels, so dp lengths are scaled by density. With 18dp stars
        // and 4dp gaps, the third star spans 44 to 62dp, so x = 53dp is its middle and y = 9dp is
        // half its height; the saved score should read 3.0.
        float dp = star.getResources().getDisplayMetrics().density;
        // stars are 18dp with 4dp between them: the middle of the third
        star.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 53 * dp, 9 * dp, 0));
        star.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 53 * dp, 9 * dp, 0));
        // saveCom is called directly with a null view, and the screen finishing marks the end of
        // the save, which the wait uses.
        write.saveCom(null);
        TestApp.waitUntil(write::isFinishing);

        // The review list for type "1" and parent "mr1", the reviewed item's parent, should now
        // hold the one saved review.
        CommentsActivity reviews = Screens.start(CommentsActivity.createIntent(home, "1", "mr1"));
        RecyclerView list = Screens.fragment(reviews, CommentListFragment.class, 0).getRecyclerView().getListView();
        TestApp.waitUntil(() -> ((CommentAdapter) list.getAdapter()).getData().size() == 1);
        assertEquals("3.0", ((CommentAdapter) list.getAdapter()).getItem(0).getScore());
    }

    /** A WeChat recharge comes back unpaid from the stand-in; the app's answer screen says so and opens no result. */
    @Test
    public void weChatRechargeEndsUnpaid() throws Exception {
        // the home screen's pay card offers WeChat
        TestApp.startServer("{" + USER + ", \"floor\": [{\"type\": \"109\", \"modelMap\": {\"isOpenPay\": \"1\", \"isOpenWeixin\": \"1\"}}]}");
        TestApp.login("13800000001", "secret1");
        // Login loads the home floors; waiting for the default flag "1" makes sure the pay card's
        // settings are stored before the recharge screen opens.
        TestApp.waitUntil(() -> "1".equals(PayUtils.getDefaultFlag()));
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class,
                RechargeActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        // Choosing fifty and pressing recharge adds the pay method panel as a fragment in the
        // content frame.
        recharge.findViewById(R.id.fifty).performClick();
        recharge.findViewById(R.id.recharge_btn).performClick();
        // The panel arrives in a fragment transaction, which must run before findFragmentById can
        // see it.
        recharge.getFragmentManager().executePendingTransactions();
        Fragment choose = recharge.getFragmentManager().findFragmentById(android.R.id.content);
        PayMethodDialogBinding panel = DataBindingUtil.getBinding(((PayTypeChooseFragment) choose).getView());
        panel.buyButton.performClick(); // WeChat is the panel's default choice
        // The WeChat attempt ends on an answer screen started from recharge; next waits for that
        // intent and builds the screen.
        Activity answer = Screens.next(recharge);
        // the order asked for is the amount chosen, in fen
        assertTrue(ShadowLog.getLogsForTag("dd").stream().anyMatch(log -> log.msg.contains("\"total_fee\":\"5000\"")));
        // The answer screen's toast must be the app's pay error text, and the answer screen must
        // start nothing after it.
        assertEquals(answer.getString(R.string.error_pay), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(answer).getNextStartedActivity());
    }
}
