/*
 * Activity that shows a web page taken from its intent extras and starts AMap assistant location
 * when it is created. configureWebView turns on JavaScript and storage, turns off the WebView's
 * own geolocation, and registers JavaScript bridges. The page is loaded with GET, or with POST
 * when the POST_PARAMS extra is non-empty. Payment events received through EventBus call the
 * page's payFail() or paySuccess() functions. The share menu item uses the title, the URL, and the
 * text and image that the page reports through the bridge.
 */
package cn.telvobex.support.component;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import cn.telvobex.feparks.model.holder.IntHolder;
import cn.telvobex.feparks.model.holder.PayFailedEvent;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.webview.FEParksJSInterface;
import cn.telvobex.support.gallery.GalleryAnimationActivity;
import cn.telvobex.support.share.ShareHelper;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.zsmk.R;

import com.amap.api.location.AMapLocationClient;

import de.greenrobot.event.EventBus;

public class WebViewWithLocationActivity extends BaseActivity {

	/**
	 * Intent extra keys read by this activity.
	 */
	protected static String TITLE_KEY = "title";
	public static String CONTENT_URL_KEY = "Content_url";

	protected static String SHARE_KEY_EXTRA = "SHARE_KEY";

	protected static String OPEN_IMAGE_EXTRA="OPEN_IMAGE";

	protected WebView webView;

	private ProgressBar progressBar;

	/**
	 * Filled in by page scripts through JsImageInterface and later passed to sharing. Both stay
	 * null until the page reports them.
	 */
	private String firstImageUrl = null;
	private String pageSource = null;

	/**
	 * Created lazily in startLocating and stopped and released in onDestroy.
	 */
	private AMapLocationClient locationClient = null;

	@SuppressLint("JavascriptInterface")
	private void configureWebView(WebView webView) {
		if (webView == null) {
			return;
		}
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setGeolocationEnabled(false); //关闭webview中定位

		final String userAgent = settings.getUserAgentString();
		webView.getSettings().setUserAgentString(userAgent);
		webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		// 设置是否开启DOM storage API 功能
		webView.getSettings().setDomStorageEnabled(true);
		// 开启应用缓存
		webView.getSettings().setAppCacheEnabled(true);
		// 允许访问 Content Provider 中的内容
		webView.getSettings().setAllowContentAccess(true);
		// 设置是否开启数据库存储API权限
		webView.getSettings().setDatabaseEnabled(true);
		// 启用插件
		webView.getSettings().setPluginState(WebSettings.PluginState.ON);

		webView.setHorizontalScrollBarEnabled(false);
		webView.setHorizontalScrollbarOverlay(true);
		// The image bridge is registered only when the OPEN_IMAGE extra is true, under the name
		// "imagelistner" exactly as spelled, which page scripts must use.
		if(getIntent().getBooleanExtra(OPEN_IMAGE_EXTRA, false)){
			this.webView.addJavascriptInterface(new JsImageInterface(), "imagelistner");
		}
		// This bridge is registered for every page.
		this.webView.addJavascriptInterface(new FEParksJSInterface(this), "FEParksJSInterface");
	}

	public class JsImageInterface {
		@JavascriptInterface
		public void openImageArray(String imagePosition, String[] imageInfo){
			try {
				startActivity(GalleryAnimationActivity.newIntent(WebViewWithLocationActivity.this, imageInfo, StringUtils.parseIntQuietly(imagePosition)));
			} catch (Exception e) {
				e.printStackTrace();
				ToastUtils.showToast("出错了");
			}
		}
		@JavascriptInterface
		public void showSource(String content) {
			try {
				// Keeps at most 100 characters: a 250-character page keeps 100, and a 40-character
				// page keeps all 40. A null content throws, and the exception is caught.
				pageSource = content.substring(0, Math.min(content.length(), 100));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		@JavascriptInterface
		public void setFirstImageUrl(String imageUrl) {
			firstImageUrl = imageUrl;
		}
	}

	private String title;

	void startLocating() {
		// The client is reused across calls and built with the application context. The toast is
		// shown on every call.
		if (locationClient == null) {
			locationClient = new AMapLocationClient(getApplicationContext());
		}
		locationClient.startAssistantLocation();
		Toast.makeText(this, "正在定位...", Toast.LENGTH_LONG).show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
		setContentView(R.layout.webview_activity);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setupToolbar(toolbar, true);

		setToolbarScrollHidden();

		title = getIntent().getStringExtra(TITLE_KEY);
		setToolbarTitle(title);
		setToolbarTitleEvent(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		webView = (WebView) findViewById(R.id.webview);
		progressBar = (ProgressBar) findViewById(R.id.web_progress);

		// Location starts before the WebView is configured and the page is loaded.
		startLocating();
		configureWebView(webView);
		Log.e("Test","getIntent().getStringExtra(URL_KEY)=="+getIntent().getStringExtra(CONTENT_URL_KEY));
		// The presence of this extra decides between GET and POST. The POST body is the string's
		// bytes in the platform default charset.
		String postParams = getIntent().getStringExtra(POST_PARAMS_KEY);
		if (StringUtils.isEmpty(postParams)) {
			webView.loadUrl(getIntent().getStringExtra(CONTENT_URL_KEY));
		} else {
			webView.postUrl(getIntent().getStringExtra(CONTENT_URL_KEY), postParams.getBytes());
		}

		// Downloads are not handled inside the WebView; the URL is handed to an ACTION_VIEW
		// intent.
		webView.setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
				Intent intent = new Intent("android.intent.action.VIEW");
				Uri uri = Uri.parse(url);
				intent.setData(uri);

				startActivity(intent);
			}
		});

		webView.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// 返回键在网页内后退，按下时只后退一次
				if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
					// Both the down and up events are consumed while history exists, so the
					// activity does not also treat the key as back. When there is no history,
					// false lets the activity handle it.
					if (event.getAction() == KeyEvent.ACTION_DOWN) {
						webView.goBack();
					}
					return true;
				}
				return false;
			}
		});
	}

	private static String POST_PARAMS_KEY = "POST_PARAMS";

	private MenuItem shareMenuItem;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_webview_share, menu);

		shareMenuItem = menu.findItem(R.id.menu_share);
		// The share item starts hidden and disabled.
		shareMenuItem.setEnabled(false);
		shareMenuItem.setVisible(false);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (locationClient != null) {
			locationClient.stopAssistantLocation();
			locationClient.onDestroy();
		}
		if (webView != null) {
			// The WebView is detached from its parent before destroy(), and the field is nulled
			// afterwards.
			ViewParent parent = webView.getParent();
			if (parent != null) {
				((ViewGroup) parent).removeView(webView);
			}
			webView.removeAllViews();
			webView.destroy();
			webView = null;
		}
	}

	/**
	 * EventBus main-thread handler. A PayFailedEvent calls the page's payFail() function, and an
	 * IntHolder event calls paySuccess().
	 */
	public void onEventMainThread(PayFailedEvent event) {
		webView.loadUrl("javascript:payFail()");
	}

	public void onEventMainThread(IntHolder event) {
		webView.loadUrl("javascript:paySuccess()");
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.menu_share) {
			// Passes the title, the loaded URL, up to 100 characters of page source and the first
			// image URL. The last two may be null if the page never reported them.
			ShareHelper.getInstance().share(this, title, getIntent().getStringExtra(CONTENT_URL_KEY), pageSource, firstImageUrl);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

}
