/*
 * Drives the complaint and repair screens against a fake server started per test. The complaint
 * test waits for the publish form, fills it, feeds it a photo as if returned from a picker, sends
 * it, and then expects the new complaint in the list with an image and the content field cleared.
 * The repair test seeds one finished and one unfinished repair. Clicking the unfinished card opens
 * no dialog, while the finished card opens a rating dialog that closes once submitted. The private
 * helpers find the live publish fragment and a repair row's card through its data binding.
 */
package cn.telvobex.feparks.function.property;

import static cn.telvobex.testsupport.Screens.USER;
import static cn.telvobex.testsupport.Screens.adapterOf;
import static cn.telvobex.testsupport.Screens.listOf;
import static cn.telvobex.testsupport.Screens.login;
import static cn.telvobex.testsupport.Screens.open;
import static cn.telvobex.testsupport.Screens.tap;
import static cn.telvobex.testsupport.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.widget.EditText;
import android.widget.RatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.awt.image.BufferedImage;
import javax.imageio.ImageIO;
import java.util.ArrayList;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.PropertyRepairItemBinding;
import cn.telvobex.feparks.function.property.adapter.ComplaintAdapter;
import cn.telvobex.feparks.function.property.adapter.RepairAdapter;
import cn.telvobex.testsupport.TestApp;

/** J79: a complaint filed with a photo shows in my complaints; a finished repair takes ratings. */
@RunWith(RobolectricTestRunner.class)
public class PropertyJobsTest {

    @Test
    public void complaintWithPhotoShowsInMyComplaints() throws Exception {
        TestApp.startServer("{\"user\":[" + USER + "]}");
        login(USER);
        ComplaintMainActivity complaints = (ComplaintMainActivity) open("10");
        // The publish fragment and its views are created asynchronously; `publishForm` returns
        // null until then.
        TestApp.waitUntil(() -> publishForm(complaints) != null);
        Fragment form = publishForm(complaints);
        EditText content = form.getView().findViewById(R.id.topic_content);
        content.setText("The lift is noisy");
        ((EditText) form.getView().findViewById(R.id.contact)).setText("Wang");
        // A real 8×8 JPEG is written to disk so the upload sends a decodable image and not an
        // empty file.
        File photo = File.createTempFile("photo", ".jpg");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        // Stands in for the photo picker's answer: request code 500 with the chosen paths under
        // `SELECTED_PHOTOS`, delivered straight to the fragment.
        form.onActivityResult(500, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", picked));
        tap(withText(form.getView(), "Send"));

        ComplaintAdapter mine = adapterOf(complaints, ComplaintAdapter.class);
        // The sent complaint appears only after the server round trip and list reload, hence the
        // wait for one item.
        TestApp.waitUntil(() -> mine.getDataCount() == 1);
        assertEquals("The lift is noisy", mine.getItem(0).getContent());
        assertFalse(mine.getItem(0).getImg().isEmpty());
        // An emptied content field shows the form was reset after a successful send.
        assertTrue(content.getText().toString().isEmpty());
    }

    @Test
    public void onlyAFinishedRepairIsRated() throws Exception {
        // Repair "41" has status "3" and "42" status "1"; the test treats the first as finished.
        TestApp.startServer("{\"user\":[" + USER + "],\"repair\":["
                + "{\"id\":\"41\",\"userid\":\"7\",\"status\":\"3\",\"content\":\"Broken tap\"},"
                + "{\"id\":\"42\",\"userid\":\"7\",\"status\":\"1\",\"content\":\"Dark corridor\"}]}");
        login(USER);
        RepairMainActivity repairs = (RepairMainActivity) open("9");
        RepairAdapter adapter = adapterOf(repairs, RepairAdapter.class);
        TestApp.waitUntil(() -> adapter.getDataCount() == 2);
        // Server order is not fixed, so the finished row's adapter position is worked out: if item
        // 0 is "41", it sits at position 1, otherwise at 2.
        int finished = "41".equals(adapter.getItem(0).getId()) ? 1 : 2;

        // 3 − finished gives the other row, so position 1 maps to 2 and 2 maps to 1.
        cardAt(repairs, 3 - finished).performClick();
        // An always-true condition runs one wait pass, so any work the click queued gets a turn
        // before the no-dialog check.
        TestApp.waitUntil(() -> true);
        assertNull(ShadowDialog.getLatestDialog());

        cardAt(repairs, finished).performClick();
        TestApp.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog reply = ShadowDialog.getLatestDialog();
        ((RatingBar) reply.findViewById(R.id.ratingbar_1)).setRating(5);
        ((RatingBar) reply.findViewById(R.id.ratingbar_2)).setRating(4);
        ((RatingBar) reply.findViewById(R.id.ratingbar_3)).setRating(3);
        ((EditText) reply.findViewById(R.id.reply_content)).setText("Quick fix");
        reply.findViewById(R.id.submit_btn).performClick();
        // The dialog closing is the only sign checked that the ratings and reply were submitted.
        TestApp.waitUntil(() -> !reply.isShowing());
    }

    /**
     * Returns the first complaint publish fragment whose view exists, or null if none is ready
     * yet, which is what the polling above relies on.
     */
    private static Fragment publishForm(Activity activity) {
        for (Fragment f : activity.getFragmentManager().getFragments()) {
            if (f instanceof ComplaintPublishFragment && f.getView() != null) return f;
        }
        return null;
    }

    private static android.view.View cardAt(Activity activity, int position) {
        // Reads the row's data binding from the view holder's item view; the view holder is null
        // if that position has not been laid out.
        PropertyRepairItemBinding row = DataBindingUtil.getBinding(listOf(activity, RepairAdapter.class).findViewHolderForAdapterPosition(position).itemView);
        return row.card;
    }
}
