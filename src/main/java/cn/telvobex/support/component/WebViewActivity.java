/*
 * Shows one web page in a WebView under a toolbar title taken from the intent. onCreate reads the
 * extras, configures the WebView (JavaScript, DOM storage, progress bar, link handling and the
 * script bridges) and then loads the URL by GET or by form POST. When OPEN_IMAGE is set,
 * PageClient runs a script after each page finishes that calls back into JsImageInterface, which
 * stores the first image URL and the start of the body text. The share menu later passes those two
 * fields, the title and the intent URL to ShareHelper. onDestroy destroys the WebView and nulls
 * the field, so later callers must check it.
 */
package cn.telvobex.support.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.webview.BaseWebViewClient;
import cn.telvobex.support.component.webview.FEParksJSInterface;
import cn.telvobex.support.gallery.GalleryAnimationActivity;
import cn.telvobex.support.share.ShareHelper;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.zsmk.R;

/**
 * Web page screen: loads URL_KEY (posting POST_PARAMS_KEY when given) under the TITLE title.
 * SHARE_KEY shows the share menu, OPEN_IMAGE lets a tap on a page image open the gallery.
 */
public class WebViewActivity extends BaseActivity {

    /**
     * newIntent writes these extras, and onCreate, configureWebView, onCreateOptionsMenu and
     * PageClient read them back through getIntent().
     */
    public static final String URL_KEY = "Content_url";
    public static final String TITLE = "title";
    public static final String SHARE_KEY = "SHARE_KEY";
    public static final String OPEN_IMAGE = "OPEN_IMAGE";
    /**
     * Private, so only the overload that takes postParams sets it; every other intent loads the
     * page by GET.
     */
    private static final String POST_PARAMS_KEY = "POST_PARAMS";

    protected WebView webView;
    private ProgressBar progressBar;
    private MenuItem shareMenuItem;
    private String title;
    /**
     * Written only by JsImageInterface, so it stays null when OPEN_IMAGE is off or the page has no
     * img element; ShareHelper then receives null.
     */
    private String firstImageUrl = null;
    /**
     * Written only by JsImageInterface.showSource; it is null until the injected script reports
     * after the first page finishes.
     */
    private String pageSource = null;

    /**
     * Plain page with the share menu hidden and image taps ignored.
     */
    public static Intent newIntent(Context context, String url, String title) {
        return newIntent(context, url, title, false, false);
    }

    public static Intent newIntent(Context context, String url, String title, boolean isShare) {
        return newIntent(context, url, title, isShare, false);
    }

    /**
     * This overload is the only one that builds the intent; the others fill in false for the flags
     * they leave out.
     */
    public static Intent newIntent(Context context, String url, String title, boolean isShare, boolean openImage) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(URL_KEY, url);
        intent.putExtra(TITLE, title);
        intent.putExtra(SHARE_KEY, isShare);
        intent.putExtra(OPEN_IMAGE, openImage);
        return intent;
    }

    /**
     * The page is requested with a POST of postParams (form-encoded) instead of a GET.
     */
    public static Intent newIntent(Context context, String url, String postParams, String title) {
        // Built on the three-argument overload, so a POST page always has sharing and image taps
        // turned off.
        Intent intent = newIntent(context, url, title);
        intent.putExtra(POST_PARAMS_KEY, postParams);
        return intent;
    }

    /**
     * JavaScript must be on for the page's own scripts, the injected image script and both
     * bridges; LOAD_NO_CACHE makes each load go to the network instead of the cache.
     */
    @SuppressLint("JavascriptInterface")
    private void configureWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowContentAccess(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setWebViewClient(new PageClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress 100 hides the bar and any lower value shows it with that value, so the
                // bar appears again when a new navigation starts.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        // The name "imagelistner" must match the window.imagelistner calls in PageClient's script;
        // it is registered under the same flag that gates that script.
        if (getIntent().getBooleanExtra(OPEN_IMAGE, false)) {
            webView.addJavascriptInterface(new JsImageInterface(), "imagelistner");
        }
        // Registered for every page, whatever the flags.
        webView.addJavascriptInterface(new FEParksJSInterface(this), "FEParksJSInterface");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_activity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupToolbar(toolbar, true);

        title = getIntent().getStringExtra(TITLE);
        setToolbarTitle(title);

        // Views are bound and the WebView configured before any load, so the clients and bridges
        // already apply to the first page.
        webView = (WebView) findViewById(R.id.webview);
        progressBar = (ProgressBar) findViewById(R.id.web_progress);
        configureWebView(webView);

        String url = getIntent().getStringExtra(URL_KEY);
        String postParams = getIntent().getStringExtra(POST_PARAMS_KEY);
        // An absent or empty postParams means GET; otherwise the string's bytes in the platform
        // default charset become the POST body.
        if (StringUtils.isEmpty(postParams)) {
            webView.loadUrl(url);
        } else {
            webView.postUrl(url, postParams.getBytes());
        }
    }

    /**
     * Back walks the page history first and leaves the screen only when there is none.
     */
    @Override
    public void onBackPressed() {
        // webView is null after onDestroy, hence the check before canGoBack.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_webview_share, menu);
        shareMenuItem = menu.findItem(R.id.menu_share);
        // The item is both enabled and visible only when SHARE_KEY was true; it defaults to
        // hidden.
        boolean share = getIntent().getBooleanExtra(SHARE_KEY, false);
        shareMenuItem.setEnabled(share);
        shareMenuItem.setVisible(share);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_share) {
            // Shares the URL from the intent, not the page now shown after in-page navigation;
            // pageSource and firstImageUrl may still be null if the script has not reported.
            ShareHelper.getInstance().share(this, title, getIntent().getStringExtra(URL_KEY), pageSource, firstImageUrl);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // The WebView is taken out of its parent and its children removed before destroy(),
            // and the field is nulled so onBackPressed sees no view.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }

    private class PageClient extends BaseWebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Hides the bar even when no progress callback reported 100.
            progressBar.setVisibility(View.GONE);
            // Reads the same flag that decided whether the imagelistner bridge was registered, so
            // the script only calls a bridge that exists.
            if (getIntent().getBooleanExtra(OPEN_IMAGE, false)) {
                // Each image remembers its index; a tap hands the index and every src to
                // openImageArray. The body text becomes the share summary.
                view.loadUrl("javascript:(function(){var imgArray=new Array();"
                        + "var objs=document.getElementsByTagName(\"img\");"
                        + "if(objs.length>0){window.imagelistner.setFirstImageUrl(objs[0].src);}"
                        + "for(i=0;i<objs.length;i++){imgArray.push(objs[i].src);objs[i].imgcountidx=i;"
                        + "objs[i].onclick=function(){window.imagelistner.openImageArray(this.imgcountidx,imgArray);}}"
                        + "window.imagelistner.showSource(document.body.innerText);})()");
            }
        }
    }

    /**
     * The WebView calls these methods from its own thread, not the UI thread; the fields they
     * write are read later on the UI thread by onOptionsItemSelected.
     */
    public class JsImageInterface {
        @JavascriptInterface
        public void openImageArray(String imagePosition, String[] imageInfo) {
            // The index arrives as a string and parseIntQuietly turns it into the gallery's start
            // position; any exception while opening the gallery is caught here and shown as a
            // short error toast instead of escaping into the WebView.
            try {
                startActivity(GalleryAnimationActivity.newIntent(WebViewActivity.this, imageInfo, StringUtils.parseIntQuietly(imagePosition)));
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showToast("出错了");
            }
        }

        @JavascriptInterface
        public void showSource(String content) {
            if (content != null) {
                // Keeps at most the first 100 characters: a 250-character body gives 100, a
                // 40-character body is kept whole.
                pageSource = content.substring(0, Math.min(content.length(), 100));
            }
        }

        @JavascriptInterface
        public void setFirstImageUrl(String imageUrl) {
            // The script sends the src of the first img element before it wires up the tap
            // handlers.
            firstImageUrl = imageUrl;
        }
    }
}
