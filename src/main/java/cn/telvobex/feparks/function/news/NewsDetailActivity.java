/*
 * Shows one news, notice or policy item as a web page, with its attachment list below. The item
 * comes in as Intent extras built by the newIntent factories. onCreate places a WebView in the
 * layout, configures it and loads the URL, may send a view-count request, and hands the
 * attachments to the fragment. When the page finishes, DetailWebViewClient hides the progress bar,
 * injects script and reveals the share item. The script calls back into JsInteration, which fills
 * shareImageUrl and shareHtmlContent for onOptionsItemSelected and opens the gallery when an image
 * is tapped.
 */
package cn.telvobex.feparks.function.news;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.protocol.SaveNoticeViewCountRequest;
import cn.telvobex.feparks.model.vo.NewsVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.download.bean.Attachment;
import cn.telvobex.support.download.view.AttachmentListFragment;
import cn.telvobex.support.gallery.GalleryAnimationActivity;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.share.ShareHelper;
import cn.telvobex.support.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 新闻详情
 */
public class NewsDetailActivity extends BaseActivity {

    /**
     * Extra keys shared by the factories and the readers in onCreate, bindData, showShareMenu and
     * onOptionsItemSelected; both sides must use the same constants.
     */
    public static String URL_KEY = "Content_url";
    public static String ATTACHMENT_KEY = "Attachment";

    public static String SHARE_TITLE_KEY = "SHARE_TITLE_KEY";
    public static String TITLE_KEY = "Title";
    public static String SHARE_KEY = "Share";
    public static String ID_KEY = "ID_KEY";
    public static String TYPE_KEY = "TYPE_KEY";
    private String title = "";

    private List<Attachment> attachmentList;
    private AttachmentListFragment attachmentFragment;
    private ProgressBar progress_bar;

    private WebView webview;
    private String url = "";

    private RelativeLayout wrapview;
    private MenuItem shareMenuItem;
    private String shareImageUrl = null;
    /**
     * Filled only by the page script via JsInteration, so both share fields stay null until a page
     * has finished loading.
     */
    private String shareHtmlContent = null;// 分享页内容

    /**
     * With an item, its contenturl, id and attachments are copied, and the share flag is true only
     * when getIsShare() is exactly "1". With a null item, the URL is empty, sharing is off, and id
     * and type are empty, so onCreate sends no view-count request.
     */
    public static Intent newIntent(Context context, String title, NewsVO item, String type) {
        Intent intent;
        if (item != null) {
            intent = newIntent(context, item.getContenturl(), title, item.getId(), type, "1".equals(item.getIsShare()));
            // The cast requires the list returned by getAttachmentList() to be Serializable at
            // runtime; otherwise this line throws ClassCastException.
            intent.putExtra(ATTACHMENT_KEY, (Serializable) item.getAttachmentList());
            intent.putExtra(SHARE_TITLE_KEY, item.getTitle());
        } else {
            intent = newIntent(context, "", title, false);
        }
        return intent;
    }

    public static Intent newIntent(Context context, String url, String title, String id, String type,
                                   boolean isShare) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra(URL_KEY, url);
        intent.putExtra(TITLE_KEY, title);
        intent.putExtra(ID_KEY, id);
        intent.putExtra(TYPE_KEY, type);
        intent.putExtra(SHARE_KEY, isShare);
        // If this activity is already on top, launching it again reuses that instance instead of
        // stacking a second detail screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    /**
     * Passes empty id and type, which skips the view-count request in onCreate.
     */
    public static Intent newIntent(Context context, String url, String title, boolean isShare) {
        return newIntent(context, url, title, "", "", isShare);
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView's history first and leaves the screen only when there is
        // no earlier page.
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_detail);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupToolbar(toolbar, true);
        setToolbarScrollHidden();
        setToolbarTitle(getIntent().getStringExtra(TITLE_KEY));

        // findView must run before bindData, because bindData configures and loads the webview
        // that findView creates.
        findView();
        bindData();

        // 发送通知公告、政策法规阅读数
        final String id = getIntent().getStringExtra(ID_KEY);
        final String pageType = getIntent().getStringExtra(TYPE_KEY);
        // Both values must be non-empty. Callers that pass "" as the type, as the policy list
        // does, never send this request.
        if (StringUtils.isNotEmpty(id) && StringUtils.isNotEmpty(pageType)) {
            SaveNoticeViewCountRequest request = new SaveNoticeViewCountRequest();
            request.setDataId(id);
            request.setType(pageType);
            request(request, Response.class);
        }

        // 渲染附件列表
        attachmentFragment.setAttachmentList(attachmentList);
    }

    public void findView() {
        wrapview = (RelativeLayout) findViewById(R.id.wrapview);
        // The WebView is built in code with the application context and added to wrapview, so
        // onDestroy has to remove and destroy it explicitly.
        webview = new WebView(getApplicationContext());

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        wrapview.addView(webview, lp);

        progress_bar = (ProgressBar) findViewById(R.id.progress_bar);
        attachmentFragment = (AttachmentListFragment) getFragmentManager().
                findFragmentById(R.id.attachment_fragment);
    }

    public void bindData() {
        title = getIntent().getStringExtra("title");
        // The loaded URL is the same URL_KEY extra that onOptionsItemSelected later uses as the
        // share link.
        url = getIntent().getStringExtra(URL_KEY);
        attachmentList = (List<Attachment>) getIntent().getSerializableExtra(ATTACHMENT_KEY);
        // 加载内容
        webVeiwSetting(webview);
        webview.loadUrl(url);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_webview_share, menu);
        shareMenuItem = menu.findItem(R.id.menu_share);
        // The share item starts disabled and hidden. Only showShareMenu, called after a page
        // finishes, can reveal it, and only when the SHARE_KEY extra is true.
        shareMenuItem.setEnabled(false);
        shareMenuItem.setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @SuppressLint("JavascriptInterface")
    private void webVeiwSetting(WebView webview) {
        WebSettings webSettings = webview.getSettings();
        webSettings.setUserAgentString("yuanquan-android");//设置对应浏览器ua
        webSettings.setSupportMultipleWindows(false);// 不允许打开多窗口进行浏览
        webSettings.setNeedInitialFocus(false);// 不需要第一次出现焦点
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        // With this cache mode a cached copy is shown whenever one exists, even if it is stale,
        // and the network is used only when nothing is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setAppCachePath(getCacheDir().getAbsolutePath());
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLightTouchEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setUseWideViewPort(false);
        // 设置不显示缩放按钮
        webSettings.setBuiltInZoomControls(false);

        webview.setVerticalScrollbarOverlay(true);
        webview.setVerticalScrollBarEnabled(true);
        webview.requestFocusFromTouch();
        webview.setWebChromeClient(new DetailChromeClient());
        webview.setWebViewClient(new DetailWebViewClient());
        // The name "imagelistner" must match the window.imagelistner references in the script
        // strings of addImageClickListner.
        webview.addJavascriptInterface(new JsInteration(), "imagelistner");
    }

    @Override
    protected void onDestroy() {
        // Clearing the client first stops page callbacks from touching views during teardown. The
        // WebView is detached from wrapview before destroy() is called.
        webview.setWebViewClient(null);
        wrapview.removeAllViews();
        webview.removeAllViews();
        webview.destroy();
        super.onDestroy();
    }

    public class DetailChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            Log.d("dd", "alert内容－－> " + message);
            result.confirm();
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            Log.d("dd", "加载进度－－－》" + newProgress);
            progress_bar.setProgress(newProgress);
        }
    }

    public class DetailWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Also runs for each page that finishes later, so the image hooks are injected again
            // and the share state is refreshed every time.
            progress_bar.setVisibility(View.GONE);
            addImageClickListner();
            showShareMenu();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            progress_bar.setVisibility(View.GONE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i("Test", "url====>" + url);
            //条目跳转使用默认浏览器
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url;
            content_url = Uri.parse(url);
            intent.setData(content_url);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
            return true;
        }
    }

    /**
     * 为图片添加点击事件（打开组图），并获取首图地址和正文内容
     **/
    private void addImageClickListner() {
        // Runs in the loaded page. It reports the first img src as the share image, gathers every
        // image src in order, and tags each image with its index. Tapping the third image, for
        // example, calls openImageArray with index 2 and the full array.
        webview.loadUrl("javascript:(\n" +
                "\t\tfunction(){\n" +
                "\t\t\tvar imgArray = new Array();\n" +
                "\t\t\tvar objs = document.getElementsByTagName(\"img\"); \n" +
                "\t\t\tif(objs.length > 0){\n" +
                "\t\t\t\twindow.imagelistner.setFirstImageUrl(objs[0].src);" +
                "\t\t\t}\n" +
                "\t\t\tfor(i=0;i<objs.length;i++){\n" +
                "\t\t\t\timgArray.push(objs[i].src);\n" +
                "\t\t\t\tobjs[i].imgcountidx  = i;\n" +
                "\t\t\t\tobjs[i].onclick=function(){\n" +
                "\t\t\t\t\twindow.imagelistner.openImageArray(this.imgcountidx,imgArray); \n" +
                "\t\t\t\t}\n" +
                "\t\t\t}\n" +
                "\t\t}\n" +
                ")()");
        // Sends the body's visible text, not its markup, to showSource for the share summary.
        webview.loadUrl("javascript:window.imagelistner.showSource(document.getElementsByTagName('body')[0].innerText);");
    }

    public class JsInteration {
        @JavascriptInterface
        public void setFirstImageUrl(String url) {
            shareImageUrl = url;
        }

        @JavascriptInterface
        public void openImageArray(String img, String[] imgArray) {
            try {
                // 打开组图
                Intent intent = GalleryAnimationActivity.newIntent(NewsDetailActivity.this, imgArray, StringUtils.parseIntQuietly(img));
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showToast("出错了");
            }
        }

        @JavascriptInterface
        public void showSource(String html) {
            // 获取正文，截取前一百个字
            try {
                // Keeps at most 100 characters: a 250-character body yields its first 100, and a
                // 40-character body is kept whole. A null value throws, and the exception is only
                // printed.
                shareHtmlContent = html.substring(0, Math.min(html.length(), 100));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 根据传入参数显示分享按钮
     */
    private void showShareMenu() {
        if (shareMenuItem != null) {
            // Reads the same flag for enabled and visible, so the item is either fully usable or
            // fully hidden.
            shareMenuItem.setEnabled(getIntent().getBooleanExtra(SHARE_KEY, false));
            shareMenuItem.setVisible(getIntent().getBooleanExtra(SHARE_KEY, false));
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_share) {
            // Title and link come from the launch extras, while the summary and image come from
            // the page script and may still be null.
            String shareTitle = getIntent().getStringExtra(SHARE_TITLE_KEY);// 分享标题
            String shareUrl = getIntent().getStringExtra(URL_KEY);// 分享链接地址

            ShareHelper.getInstance().share(
                    this, shareTitle, shareUrl, shareHtmlContent, shareImageUrl); //分享内容， 分享图片
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
