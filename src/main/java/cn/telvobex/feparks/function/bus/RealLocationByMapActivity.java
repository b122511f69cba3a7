/*
 * A web view screen for a map page that reloads each time it returns from the background.
 * newMapIntent passes the URL and title, turns off sharing and image opening, and sets single-top.
 * onPause raises a flag, and the next onResume reloads the page and clears the flag.
 */
package cn.telvobex.feparks.function.bus;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.telvobex.support.component.WebViewActivity;

public class RealLocationByMapActivity extends WebViewActivity {

    public static Intent newMapIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, RealLocationByMapActivity.class);
        intent.putExtra(URL_KEY, url);
        intent.putExtra(TITLE, title);
        // With single-top, an instance already at the top of the task receives the intent instead
        // of a new one being created.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(SHARE_KEY, false);
        intent.putExtra(OPEN_IMAGE, false);
        return intent;
    }

    /**
     * Starts false so the first onResume after launch does not reload a page that has only just
     * loaded.
     */
    private boolean reloadPending = false;

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("RealLocationByMap", "onPause======");
        reloadPending = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("RealLocationByMap", "refresh======" + reloadPending);
        if (reloadPending) {
            webView.reload();
            reloadPending = false;
        }
    }

}
