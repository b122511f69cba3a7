package cn.telvobex.support.component.webview;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import cn.telvobex.feparks.utils.JStoIntentUtils;

/**
 * Bridge a web page reaches as window.FEParksJSInterface: it opens the app's own screens by the
 * same function names and JSON parameters as the shop page's androidJS bridge.
 */
public class FEParksJSInterface {
    private Activity activity;

    public FEParksJSInterface(Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void runOnAndroidJavaScript(String funcName, String jsonData) {
        Intent intent = JStoIntentUtils.getIntent(activity, funcName, jsonData);
        if (intent != null) {
            activity.startActivity(intent);
        }
    }
}
