package cn.telvobex.support.component;

import static cn.telvobex.testsupport.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.telvobex.feparks.databinding.TabsPagerBinding;
import cn.telvobex.feparks.function.pay.AuthCardActivity;
import cn.telvobex.feparks.function.pay.YFTPayActivity;
import cn.telvobex.feparks.function.service.ServiceProvidersFragment;
import cn.telvobex.feparks.model.holder.ReservedHolder1;

import cn.telvobex.feparks.utils.IntentRouter;
import cn.telvobex.support.utils.HashUtil;
import cn.telvobex.support.view.banner.BannerVO;
import cn.telvobex.testsupport.TestApp;
import cn.telvobex.zsmk.R;
import de.greenrobot.event.EventBus;

/** J134, J135, J137, J138, J139: the shared screens of support.component. */
@RunWith(RobolectricTestRunner.class)
public class SharedScreensJobsTest {
    private static final String USER = "\"user\": [{\"username\": \"13800000001\", \"phone\": \"13800000001\", \"password\": \""
            + HashUtil.sha1("13800000001secret1") + "\", \"usertype\": \"2\"}]";

    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** J134: the providers entry ("5") makes one provider tab per type of its kind the server holds. */
    @Test
    public void typedTabsComeFromTheServer() throws Exception {
        TestApp.startServer("{" + USER + ", \"type\": [{\"id\": \"p1\", \"name\": \"Legal\", \"type\": \"2\"},"
                + " {\"id\": \"p2\", \"name\": \"Finance\", \"type\": \"2\"}, {\"id\": \"g1\", \"name\": \"Tax\", \"type\": \"4\"}]}");
        Activity home = TestApp.login("13800000001", "secret1");
        IntentRouter.startByFunctionId(home, "5");
        Activity tabs = start(shadowOf(home).getNextStartedActivity());
        TabsPagerBinding pager = DataBindingUtil.getBinding(((ViewGroup) tabs.findViewById(android.R.id.content)).getChildAt(0));
        TestApp.waitUntil(() -> pager.tabLayout.getTabCount() == 2);
        assertEquals("Legal", pager.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Finance", pager.tabLayout.getTabAt(1).getText().toString());
        assertTrue(pager.viewPager.getAdapter().instantiateItem(pager.viewPager, 1) instanceof ServiceProvidersFragment);
    }

    /** J135: a shop page's bridge calls reach the app: Alipay ends unpaid, YQPAY goes to the pay screen, NEWPAGE a page. */
    @Test
    public void shopPageBridgePaysUnpaidAndOpensPages() throws Exception {
        TestApp.startServer("{" + USER + "}");
        Activity home = TestApp.login("13800000001", "secret1");
        BannerVO banner = new BannerVO();
        banner.setSourceType("50");
        banner.setUrl("http://shop.invalid/cart");
        IntentRouter.startBanner(home, banner);
        Activity shop = start(shadowOf(home).getNextStartedActivity());
        ShopWebViewFragment page = (ShopWebViewFragment) shop.getFragmentManager().findFragmentById(R.id.web_wrap);
        assertEquals("http://shop.invalid/cart", shadowOf(page.webView).getLastLoadedUrl());
        ShopWebViewFragment.JsInteration js = (ShopWebViewFragment.JsInteration) shadowOf(page.webView).getJavascriptInterface("androidJS");

        js.runOnAndroidJavaScript("ALIPAY", "{\"out_trade_no\": \"S1\", \"body\": \"Tea\", \"subject\": \"Tea\","
                + " \"total_fee\": \"0.01\", \"notify_url\": \"http://shop.invalid/notify\"}");
        TestApp.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("请安装支付宝客户端!", ShadowToast.getTextOfLatestToast());
        assertEquals("http://shop.invalid/cart", shadowOf(page.webView).getLastLoadedUrl());

        js.runOnAndroidJavaScript("YQPAY", "{\"detail\": \"Tea\", \"mch_id\": \"m1\"}");
        TestApp.waitUntil(() -> shadowOf(shop).peekNextStartedActivity() != null);
        // The pay screen needs a pay password, which this user hasn't set: its check opens first.
        Intent check = shadowOf(shop).getNextStartedActivity();
        assertEquals(AuthCardActivity.class.getName(), check.getComponent().getClassName());
        assertEquals(YFTPayActivity.class.getName(), ((Intent) check.getParcelableExtra("Redirect")).getComponent().getClassName());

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
        WebViewWithLocationActivity page = Robolectric.buildActivity(WebViewWithLocationActivity.class, intent).setup().get();
        assertEquals("http://page.invalid/map", shadowOf(page.webView).getLastLoadedUrl());
        assertNotNull(shadowOf(page.webView).getJavascriptInterface("FEParksJSInterface"));
        assertEquals("正在定位...", ShadowToast.getTextOfLatestToast());

        EventBus.getDefault().post(new ReservedHolder1());
        assertEquals("javascript:payFail()", shadowOf(page.webView).getLastLoadedUrl());
    }

    /** J138: the search box filters the result list as the user types. */
    @Test
    public void searchFiltersTheList() {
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
        LoadingHint.show(host, 3000);
        Activity overlay = start(shadowOf(host).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertFalse(overlay.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(overlay.isFinishing());
    }
}
