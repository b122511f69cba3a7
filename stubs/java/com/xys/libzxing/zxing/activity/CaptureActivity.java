// Stand-in for libzxing's CaptureActivity (library not served by any registry; the camera scanner
// is a device). There is no camera scan: it returns at once, cancelled, unless the run hands it a
// text in the system property "libzxing.scan" (or the extra "libzxing.scan"), which comes back as
// a successful scan under the extra "result".
package com.xys.libzxing.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = getIntent().getStringExtra("libzxing.scan");
        if (text == null) text = System.getProperty("libzxing.scan");
        if (text == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("result", text));
        }
        finish();
    }
}
