/*
 * Checks two progress screens against a fake server started per test. The first test opens the
 * progress list, waits for the single server record and clicks its row, then expects the next
 * started activity to be the form view. The second builds the detail screen straight from a parsed
 * `ProgressVO` whose `formid` matches a server record, and reads the step texts loaded for it. It
 * then types a rating reply, expecting the rating area to hide and the text to come back as the
 * shown content.
 */
package cn.telvobex.feparks.function.progress;

import static cn.telvobex.testsupport.Screens.USER;
import static cn.telvobex.testsupport.Screens.adapterOf;
import static cn.telvobex.testsupport.Screens.listOf;
import static cn.telvobex.testsupport.Screens.login;
import static cn.telvobex.testsupport.Screens.open;
import static cn.telvobex.testsupport.Screens.tap;
import static cn.telvobex.testsupport.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.telvobex.feparks.function.service.adapter.FormListAdapter;
import cn.telvobex.feparks.function.service.form.FormViewActivity;
import cn.telvobex.feparks.model.vo.ProgressVO;
import cn.telvobex.testsupport.TestApp;

/** J77 my applications' progress opening a form's view; J78 a progress history rated by the user. */
@RunWith(RobolectricTestRunner.class)
public class ProgressJobsTest {

    @Test
    public void progressListOpensTheForm() throws Exception {
        // The one progress record belongs to user "7", the same id the other fixtures in these
        // tests give the signed-in user's records.
        TestApp.startServer("{\"user\":[" + USER + "],\"progress\":[{\"id\":\"51\",\"userid\":\"7\",\"title\":\"Parking permit\"}]}");
        login(USER);
        ProgressListActivity progress = (ProgressListActivity) open("16");
        FormListAdapter items = adapterOf(progress, FormListAdapter.class);
        // The list fills asynchronously, so the click must wait until the adapter holds its one
        // data item.
        TestApp.waitUntil(() -> items.getDataCount() == 1);
        // Adapter position 1 is taken as the first data row, which is why the click is not at
        // position 0.
        listOf(progress, FormListAdapter.class).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(progress).getNextStartedActivity();
        assertEquals(FormViewActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void finishedProgressShowsItsStepsAndTakesARating() throws Exception {
        // Record "f1" carries three flow steps, the third empty, keyed by step number; the detail
        // screen is expected to fill its step labels from these.
        TestApp.startServer("{\"user\":[" + USER + "],\"progress\":[{\"id\":\"f1\",\"userid\":\"7\",\"flowList\":{\"1\":\"Submitted\",\"2\":\"Approved\",\"3\":\"\"}}]}");
        login(USER);
        // `formid` "f1" ties this VO to the server record above; the status value is the one the
        // test treats as finished, which is what makes the rating area appear.
        ProgressVO vo = new Gson().fromJson("{\"id\":\"p1\",\"formid\":\"f1\",\"titleVal\":\"Parking permit\",\"status\":\"已办结\"}", ProgressVO.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProgressDetailActivity.class).putExtra(ProgressDetailActivity.EXTRA_VO, vo);
        ProgressDetailActivity detail = Robolectric.buildActivity(ProgressDetailActivity.class, intent).setup().get();
        // Step texts arrive from the server after setup, so the first label is polled before the
        // others are read.
        TestApp.waitUntil(() -> "Submitted".contentEquals(detail.binding.jindu1.getText()));
        assertEquals("Approved", detail.binding.jindu2.getText().toString());
        assertEquals(View.VISIBLE, detail.binding.evaluateArea.getVisibility());

        detail.binding.evaluateContent.setText("Fast and clear");
        tap(withText(detail.getWindow().getDecorView(), "Reply"));
        // Hiding the rating area is the sign that the reply round trip finished; only then is the
        // shown content checked.
        TestApp.waitUntil(() -> detail.binding.evaluateArea.getVisibility() == View.GONE);
        assertEquals("Fast and clear", detail.binding.contentText.getText().toString());
    }
}
