/*
 * Checks the QR demo: an empty field gives a toast and no image, typed text gives a 350-pixel-wide
 * bitmap, and the scan button starts the capture screen, whose returned result extra is shown.
 */
package cn.telvobex.support.zxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import com.xys.libzxing.zxing.activity.CaptureActivity;

import cn.telvobex.zsmk.R;

/** J140: the QR demo renders typed text as a QR image and shows what the scanner read. */
@RunWith(RobolectricTestRunner.class)
public class QrDemoJobsTest {

    @Test
    public void rendersTypedTextAndShowsScanResult() {
        MainActivity demo = Robolectric.buildActivity(MainActivity.class).setup().get();
        ImageView qr = demo.findViewById(R.id.iv_qr_image);
        demo.findViewById(R.id.btn_add_qrcode).performClick();
        // With the field empty, the click only toasts and leaves the image view without a
        // drawable.
        assertEquals("Text can not be empty", ShadowToast.getTextOfLatestToast());
        assertNull(qr.getDrawable());

        ((EditText) demo.findViewById(R.id.et_qr_string)).setText("park-7");
        demo.findViewById(R.id.btn_add_qrcode).performClick();
        // The width is read from the drawable's bitmap: 350 pixels for the rendered code.
        assertEquals(350, ((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth());

        demo.findViewById(R.id.btn_scan_barcode).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(demo).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        // receiveResult delivers RESULT_OK with the scanned text under "result" back to the demo,
        // which puts it in the result view.
        shadowOf(demo).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("result", "park-7"));
        assertEquals("park-7", ((TextView) demo.findViewById(R.id.tv_scan_result)).getText().toString());
    }
}
