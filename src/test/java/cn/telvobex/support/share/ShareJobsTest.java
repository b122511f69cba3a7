/*
 * Follows a shared prize to the points it earns. The server is seeded with user 7, a share score
 * of 5, and one exchanged prize owned by that user with a share title and URL. The claim screen
 * opens by prize id, and the share panel's first target is chosen. The test then waits for a log
 * line the app writes once the points request succeeds, and only then opens the points record.
 */
package cn.telvobex.support.share;

import static cn.telvobex.testsupport.Screens.adapterOf;
import static cn.telvobex.testsupport.Screens.listOf;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.pointmall.RecordListActivity;
import cn.telvobex.feparks.function.pointmall.adapter.PointRecordAdapter;
import cn.telvobex.feparks.function.rushbuy.OneYuanGoodsTakeAwardActivity;
import cn.telvobex.support.utils.HashUtil;
import cn.telvobex.testsupport.Screens;
import cn.telvobex.testsupport.TestApp;

/** J142: a prize shared through the share panel earns points (GetIntegralRequest). */
@RunWith(RobolectricTestRunner.class)
public class ShareJobsTest {

    @Test
    public void sharedPrizeEarnsPoints() throws Exception {
        // The winning row's userid matches the user's id 7, so the claim screen shows this user's
        // prize; share_score 5 is the gain the record must show as +5.
        TestApp.startServer("{\"user\": [{\"id\": \"7\", \"username\": \"13800000001\", \"phone\": \"13800000001\", \"password\": \""
                + HashUtil.sha1("13800000001secret1") + "\", \"usertype\": \"2\"}], \"pointmall\": {\"share_score\": \"5\"},"
                + " \"winning\": [{\"id\": \"w1\", \"wid\": \"w1\", \"userid\": \"7\", \"title\": \"Phone\", \"consum_type\": \"2\","
                + " \"has_exchange\": \"1\", \"share_title\": \"I won a phone\", \"share_url\": \"http://share.invalid/w1\"}]}");
        Activity home = TestApp.login("13800000001", "secret1");
        Activity claim = Robolectric.buildActivity(OneYuanGoodsTakeAwardActivity.class,
                OneYuanGoodsTakeAwardActivity.newIntentByIds(home, "w1", "2")).setup().get();
        // the button shows at once; the prize it shares is there once the page's mask goes
        TestApp.waitUntil(() -> claim.findViewById(R.id.loading_mask_view).getVisibility() == android.view.View.GONE);

        // The dialog's title must be the prize's share_title, which shows the loaded prize reached
        // the panel; item 0 is the first share target.
        claim.findViewById(R.id.share_btn).performClick();
        assertEquals("I won a phone", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);

        // The share done, the app asks for the share's points: the points record lists them as a gain.
        TestApp.waitUntil(() -> ShadowLog.getLogsForTag("Test").stream().anyMatch(log -> "积分返回成功".equals(log.msg)));
        // Built only after the success log line, so the record's request runs after the points
        // were granted.
        Activity records = Robolectric.buildActivity(RecordListActivity.class, RecordListActivity.newIntent(claim)).setup().get();
        PointRecordAdapter rows = adapterOf(records, PointRecordAdapter.class);
        TestApp.waitUntil(() -> rows.getDataCount() == 1);
        // Row position 1 is the first record, after the header at position 0.
        assertEquals("+5", ((TextView) Screens.row(listOf(records, PointRecordAdapter.class), 1).itemView.findViewById(R.id.point_tv)).getText().toString());
    }
}
