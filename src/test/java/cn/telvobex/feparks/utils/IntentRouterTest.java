/*
 * Checks how IntentRouter.startBanner maps a banner's source type, source id and URL to the
 * activity it starts, using a bare Robolectric activity as host. Each route is read back from the
 * host's recorded next intent, so one open call consumes one recorded start. Unknown and empty
 * types are checked to start nothing.
 */
package cn.telvobex.feparks.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.telvobex.feparks.function.bill.BillActivity;
import cn.telvobex.feparks.function.bill.BillMainV4Activity;
import cn.telvobex.feparks.function.door.DoorListActivity;
import cn.telvobex.feparks.function.find.ActDetailActivity;
import cn.telvobex.feparks.function.find.ActListActivity;
import cn.telvobex.feparks.function.news.NewsDetailActivity;
import cn.telvobex.feparks.function.news.NoticeListActivity;
import cn.telvobex.feparks.function.pay.MyCardActivity;
import cn.telvobex.feparks.function.property.RepairMainActivity;
import cn.telvobex.feparks.function.resourcev5.ResourceMainActivity;
import cn.telvobex.feparks.function.rushbuy.OneYuanGoodsDetailMainActivity;
import cn.telvobex.feparks.function.rushbuy.RushBuyMainActivity;
import cn.telvobex.support.component.WebViewActivity;
import cn.telvobex.support.view.banner.BannerVO;

/** J23: function ids (as banners, floors and modules hand them over) open their screens. */
@RunWith(RobolectricTestRunner.class)
public class IntentRouterTest {

    /**
     * One host serves every call; getNextStartedActivity removes the intent it returns, so earlier
     * opens don't leak into later assertions.
     */
    private Activity screen = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Builds a banner from the three values, routes it, and returns the started activity's class
     * name, or null when routing started nothing.
     */
    private String open(String functionId, String sourceId, String url) {
        BannerVO banner = new BannerVO();
        banner.setSourceType(functionId);
        banner.setSourceId(sourceId);
        banner.setUrl(url);
        IntentRouter.startBanner(screen, banner);
        Intent next = shadowOf(screen).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void idTableOpensScreensAndUnknownIdIsTooOld() {
        assertEquals(RepairMainActivity.class.getName(), open("9", "", ""));
        assertEquals(MyCardActivity.class.getName(), open("11", "", ""));
        // Types 11 and 18 lead to the same card screen.
        assertEquals(MyCardActivity.class.getName(), open("18", "", ""));
        assertEquals(BillMainV4Activity.class.getName(), open("17", "", ""));
        assertEquals(BillActivity.class.getName(), open("-104", "", ""));
        assertEquals(DoorListActivity.class.getName(), open("80", "", ""));
        assertEquals(ResourceMainActivity.class.getName(), open("72", "", ""));
        // id-dependent entries: a list without a source id, the item with one
        assertEquals(ActListActivity.class.getName(), open("3", "", ""));
        assertEquals(ActDetailActivity.class.getName(), open("3", "a5", ""));
        assertEquals(RushBuyMainActivity.class.getName(), open("15", "", ""));
        assertEquals(OneYuanGoodsDetailMainActivity.class.getName(), open("15", "g1", ""));
        // Type 6 with an id but no URL lists notices; the same id with a URL opens the detail, so
        // the URL, not the id, chooses the detail.
        assertEquals(NoticeListActivity.class.getName(), open("6", "n1", ""));
        assertEquals(NewsDetailActivity.class.getName(), open("6", "n1", "http://notice"));
        // H5: a static page needs a URL (the source id stands in for it); an empty id opens nothing
        assertEquals(WebViewActivity.class.getName(), open("0", "http://page", ""));
        assertNull(open("", "", ""));
        // an id this version doesn't know: its URL in a web view, or without one the "too old" toast
        assertEquals(WebViewActivity.class.getName(), open("999", "", "http://new"));
        assertNull(open("999", "", ""));
        // The toast is read right after the null result, so it belongs to the unknown type without
        // a URL.
        assertEquals("版本太低，请升级客户端", ShadowToast.getTextOfLatestToast());
    }
}
