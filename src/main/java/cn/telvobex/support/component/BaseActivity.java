/*
 * Common base screen. On create it applies a fixed theme and a light status bar. It tracks whether
 * the app went to the background, so that returning can open the lock screen, and it reports page
 * views to analytics. It also wraps toolbar setup, loading and confirm dialogs, and networking.
 * Requests are routed by their type and answered through WeakResponseCallback, which reaches the
 * onResponse, onFailure and onCached hooks only while the activity is still reachable. Uploads
 * feed the onUpload hooks. Started intents pass through IntentInterceptor, and a session-timeout
 * failure ends in logout, which resets user, push and lock state and reopens the personal home
 * page.
 */
package cn.telvobex.support.component;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatDrawableManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.telvobex.feparks.function.homepage.MainWithBottomBarActivity;
import cn.telvobex.feparks.function.lock.LockActivity;
import cn.telvobex.feparks.function.login.LoginActivity;
import cn.telvobex.feparks.function.login.LoginForVisitorActivity;
import cn.telvobex.feparks.function.login.WelcomeActivity;
import cn.telvobex.feparks.function.personalhome.PersonalHomePageActivity;
import cn.telvobex.feparks.model.event.LogoutEvent;
import cn.telvobex.feparks.model.protocol.LogoutRequest;
import cn.telvobex.feparks.utils.IntentInterceptor;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.http.FileUploadHandler;
import cn.telvobex.support.http.RequestHelper;
import cn.telvobex.support.http.ResponseHandler;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.http.multipart.AttachmentUpdateResponse;
import cn.telvobex.support.http.multipart.FileRequest;
import cn.telvobex.support.http.multipart.HttpMultipartUpload;
import cn.telvobex.support.preferences.UserPrefs;
import cn.telvobex.support.push.PushManager;
import cn.telvobex.support.utils.ActivityStackUtils;
import cn.telvobex.support.utils.ImageLoader;
import cn.telvobex.support.utils.PageStatistics;
import cn.telvobex.support.utils.ScreenUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.SystemHelper;
import cn.telvobex.support.utils.ThemeDrawables;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.zsmk.R;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends RxAppCompatActivity {
    //是否为当前应用程序运行状态（是否处于后台运行）
    private boolean isCurrentRunningForeground = true;
    private static int count = 0;

    protected View mToolbarDividerView;
    /**
     * Set by setupToolbar; every toolbar helper below dereferences it, so they must be called only
     * after setupToolbar.
     */
    protected Toolbar mToolbar;

    /**
     * At most one loading dialog at a time: non-null while shown, cleared on hide or cancel.
     */
    private AlertDialog loadingDialog;
    /**
     * An intent that IntentInterceptor held back in startActivityForResult, kept so
     * onActivityResult can relaunch it.
     */
    private Intent redirectIntent;

    private boolean isStartForResult;

    public static List<Class> KEEP_STYLE_CLASS = new ArrayList<>();
    /**
     * Request code the saved redirect intent is relaunched with.
     */
    private int redirectRequestCode;

    /**
     * Exact-class membership test, so subclasses of the listed activities return false.
     */
    public static boolean isKeepStyleActivity(Class clz) {
        boolean result = false;
        if (KEEP_STYLE_CLASS.contains(clz)) {
            result = true;
        }
        return result;
    }

    static {
        KEEP_STYLE_CLASS.add(LoginActivity.class);
        KEEP_STYLE_CLASS.add(LoginForVisitorActivity.class);
        KEEP_STYLE_CLASS.add(WelcomeActivity.class);
        KEEP_STYLE_CLASS.add(LockActivity.class);
    }

    /**
     * Reads the bottom activity of the most recent task through getRunningTasks(1); returns null
     * only when that list itself is null.
     */
    public String getBaseActivityName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfo = manager.getRunningTasks(1);
        if (runningTaskInfo != null) {
            return runningTaskInfo.get(0).baseActivity.getClassName();
        }
        return null;
    }

    /**
     * Same lookup as getBaseActivityName, but returns the task's top activity.
     */
    public String getTopActivityName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfo = manager.getRunningTasks(1);
        if (runningTaskInfo != null) {
            return runningTaskInfo.get(0).topActivity.getClassName();
        }
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied right after super.onCreate so the theme is in place for views that subclasses
        // inflate after calling super.
        setupThemeByUserType();
    }

    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    protected void onStart() {
        super.onStart();
        // The flag starts true and is lowered only in onStop, so this branch runs only when this
        // same activity restarts after isRunningForeground judged the app to be in the background.
        if (!isCurrentRunningForeground) {
            Log.v("dd", ">>>>>>>>>>>>>>>>>>>切到前台 activity task");

            // The lock screen opens only when the lock-password flag is set; logout clears it.
            if (UserPrefs.getInstance().get("ISSETTING_LOCK_PASSWORD", false)) {
                startActivity(LockActivity.newIntent(BaseActivity.this));
            }
        }
    }

    protected void onStop() {
        super.onStop();
        // Recomputed on every stop; a false result makes this activity's next onStart check for
        // the lock screen.
        isCurrentRunningForeground = isRunningForeground();
        if (!isCurrentRunningForeground) {
            Log.v("dd", ">>>>>>>>>>>>>>>>>>>切到后台 activity task");
        }
    }

    /**
     * Returns false for any other bottom activity, for a null name, and when the task lookup
     * throws.
     */
    public boolean isRunningForeground() {
        boolean isForeground = false;
        try {
            String baseActivityName = this.getBaseActivityName(BaseActivity.this);
            // 任务栈底部为首页Activity时视为处于前台
            if (PersonalHomePageActivity.class.getName().equals(baseActivityName)
                    || MainWithBottomBarActivity.class.getName().equals(baseActivityName)) {
                isForeground = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isForeground;
    }

    /**
     * The logout request is issued before UserManager.logout and RequestHelper.reset run. The
     * LogoutEvent is posted before the home screen is started and lock settings are cleared, and
     * all stacked activities and this one are finished last.
     */
    public void logout() {
        // 手动退出,消除推送
        request(new LogoutRequest(), Response.class);
        PushManager.getInstance().stopPush();

        UserManager.getInstance().getUser().getUserType();
        UserManager.getInstance().logout();
        RequestHelper.reset();

        Intent homeIntent = new Intent(this, PersonalHomePageActivity.class);
        homeIntent.putExtra(PersonalHomePageActivity.LOGOUT_FLAG_EXTRA, true);
        de.greenrobot.event.EventBus.getDefault().post(new LogoutEvent());
        // This goes through this class's startActivity override, so IntentInterceptor still gets
        // to check the home intent.
        startActivity(homeIntent);

        // 清除手势密码设置
        UserPrefs.getInstance().put("ISSETTING_LOCK_PASSWORD", false);
        UserPrefs.getInstance().put("[B@1590756", "");
        ActivityStackUtils.finishAll(this);
        finish();
    }

    /**
     * A loading dialog still open at destroy is dismissed here so it does not outlive the
     * activity's window.
     */
    protected void onDestroy() {
        super.onDestroy();
        de.greenrobot.event.EventBus.getDefault().unregister(this);

        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Success hook; WeakResponseCallback passes the original request so subclasses can tell
     * concurrent requests apart.
     */
    protected void onResponse(Request request, Response response) {
    }

    /**
     * A Request4RESTful goes to the HTTPS post when isWithHttps is true, otherwise to the RESTful
     * post; any other request is posted as JSON. All three answer through a WeakResponseCallback
     * bound to this activity.
     */
    public <T extends Response> void request(Request request, Class<T> response4Clz) {
        if (request instanceof Request4RESTful) {
            Request4RESTful requestRESTful = (Request4RESTful) request;
            if (requestRESTful.isWithHttps()) {
                request4Https(requestRESTful, response4Clz);
            } else {
                request4RESTful(requestRESTful, response4Clz);
            }
        } else {
            RequestHelper.postJson(request, new WeakResponseCallback<>(this, response4Clz, request));
        }
    }

    /**
     * Hook called from WeakResponseCallback.onCacheResponse; empty by default.
     */
    protected void onCached(Response response) {

    }

    /**
     * 请求数据增加可选选项
     *
     * @param useHttps
     */
    public <T extends Response> void request(Request request, Class<T> tClass, boolean useHttps) {
        if (useHttps) {
            request4Https((Request4RESTful) request, tClass);
        } else {
            request(request, tClass);
        }
    }

    /**
     * HTTPS requests are posted through RequestHelper.postPayRequest.
     */
    public <T extends Response> void request4Https(Request4RESTful request, Class<T> token) {
        RequestHelper.postPayRequest(request, new WeakResponseCallback<>(this, token, request));
    }

    public <T extends Response> void request4HttpsNoLeak(Request4RESTful request, Class<T> token) {
        RequestHelper.postPayRequest(request,
                new WeakResponseCallback<>(this, token, request));
    }

    public <T extends Response> void request4RESTful(Request4RESTful request, Class<T> response4Clz) {
        RequestHelper.postRestful(request, new WeakResponseCallback<T>(this, response4Clz,
                request));
    }

    /**
     * Shows the toolbar's custom home image with the given background and click listener.
     */
    public void setToolbarHomeImageAndEvent(int resource, View.OnClickListener clickListener) {
        ImageView imageView = (ImageView) mToolbar.findViewById(R.id.home);
        imageView.setBackgroundResource(resource);
        imageView.setVisibility(View.VISIBLE);
        imageView.setOnClickListener(clickListener);
    }

    public void setToolbarTitleEvent(View.OnClickListener clickListener) {
        TextView tv = (TextView) mToolbar.findViewById(R.id.toolbar_title_tv);
        tv.setOnClickListener(clickListener);
    }

    public void setToolbarBackgroundColor(int color) {
        mToolbar.setBackgroundColor(color);
    }

    public void setToolbarTitleColor(int color) {
        TextView tv = (TextView) mToolbar.findViewById(R.id.toolbar_title_tv);
        tv.setTextColor(color);
    }

    public void setToolbarTitle(String title) {
        TextView tv = (TextView) mToolbar.findViewById(R.id.toolbar_title_tv);
        tv.setText(title);
    }

    /**
     * The image is shown only for a non-empty url and is never hidden here, so a later call with
     * an empty url leaves an earlier image visible.
     */
    public void setToolbarTitleAndImage(String title, String url) {
        TextView tv = (TextView) mToolbar.findViewById(R.id.toolbar_title_tv);
        tv.setText(title);

        // add shopphoto for title
        if (StringUtils.isNotEmpty(url)) {
            ImageView img = (ImageView) mToolbar.findViewById(R.id.toolbar_img);
            img.setVisibility(View.VISIBLE);
            ImageLoader.loadCircleWithDefault(img, url);
        }
    }

    /**
     * SRC_ATOP paints every opaque pixel of the back arrow in the given color. getSupportActionBar
     * must be non-null, so call this after setSupportActionBar.
     */
    public void setBackKeyColor(int color) {
        Drawable upArrow = getUpArrow();
        upArrow.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
    }

    public Drawable getUpArrow() {
        return AppCompatDrawableManager.get().getDrawable(this, R.drawable.abc_ic_ab_back_material);
    }

    public void setupToolbar(ViewDataBinding viewDataBinding) {
        setupToolbar(viewDataBinding, true);
    }

    /**
     * 初始化toolbar，showBackBtn默认显示返回按钮
     */
    public void setupToolbar(ViewDataBinding viewDataBinding, boolean showBackBtn) {
        Toolbar toolbar = (Toolbar) viewDataBinding.getRoot().findViewById(R.id.toolbar);
        setupToolbar(toolbar, showBackBtn);
    }

    /**
     * mToolbar is stored first because setToolbarTitle reads it. The native title is blanked so
     * only the custom title view shows the app name. Tinting the back arrow needs
     * setSupportActionBar to have run.
     */
    public void setupToolbar(Toolbar toolbar, boolean showBackBtn) {
        mToolbar = toolbar;
        // 执行过清除，原有的toolbar规则失效
        mToolbar.setTitle("");
        setToolbarTitle(getResources().getString(R.string.app_name));
        setSupportActionBar(mToolbar);
        setBackKeyColor(ThemeDrawables.getThemeColor(this.getTheme(), R.attr.toolbar_back_icon_color));
        getSupportActionBar().setDisplayHomeAsUpEnabled(showBackBtn);
    }

    /**
     * 设置4.4以上Toolbar的高度（向下偏移，把状态栏的高度空出来）
     */
    private void setToolbarMarginTopForKitKat() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mToolbar.getLayoutParams();
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin
                    + ScreenUtils.getStatusBarHeight(), layoutParams.rightMargin,
                    layoutParams.bottomMargin);
            mToolbar.setLayoutParams(layoutParams);
        }
    }

    /**
     * Casts to AppBarLayout.LayoutParams, so the toolbar must be a direct child of an
     * AppBarLayout. With SCROLL and ENTER_ALWAYS it scrolls away and comes back on any downward
     * scroll.
     */
    public void setToolbarScrollHidden() {
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) mToolbar.getLayoutParams();
        layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
    }

    /**
     * Translucent status must be cleared and system-bar background drawing enabled, otherwise the
     * status bar color set here does not show; reached only through setStatusBarColor's Lollipop
     * check.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void changeStatusBarColor(int statusBarColor) {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusBarColor);
    }

    /**
     * Setting true makes the next onStart skip the lock-screen check.
     */
    public void setCurrentRunningForeground(boolean isCurrentRunningForeground) {
        this.isCurrentRunningForeground = isCurrentRunningForeground;
    }

    /**
     * Defaults: no custom title, cancelable, cancel code 0.
     */
    public void showLoadingDialog() {
        showLoadingDialog(null, true, 0);
    }

    /**
     * Returns at once while a dialog is showing, so a second call's title and cancel settings are
     * ignored. On cancel the field is cleared before onDialogCancel runs, so that hook can open a
     * new dialog.
     */
    public void showLoadingDialog(String title, boolean cancelable, final int cancelCode) {
        if (loadingDialog != null) return;

        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialogCustom));
        loadingDialog = builder.setCancelable(cancelable).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                loadingDialog = null;
                onDialogCancel(cancelCode);
            }
        }).create();
        // show() comes before setContentView because the AlertDialog builds its own content when
        // first shown, which would replace this layout.
        loadingDialog.show();
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.loading_dialog, null);
        Window window = loadingDialog.getWindow();
        window.setContentView(view);
        // Fixed 200 by 150 dp window, converted to whole pixels.
        window.setLayout(ScreenUtils.dpToPxRounded(200), ScreenUtils.dpToPxRounded(150));
        TextView mDialogText = (TextView) window.findViewById(R.id.title);
        ProgressBar progressBar = (ProgressBar) window.findViewById(R.id.progress);
        //set progressbar color
        int primary_color = ThemeDrawables.getThemeColor(this.getTheme(), R.attr.primary_color);
        // MULTIPLY tints the indeterminate spinner with the theme's primary color.
        progressBar.getIndeterminateDrawable().setColorFilter(primary_color, PorterDuff.Mode.MULTIPLY);
        // A null or empty title keeps the layout's default text.
        if (title != null && !"".equals(title)) {
            mDialogText.setText(title);
        }
    }

    public void showLoadingDialog(boolean cancelable, final int cancelCode) {
        showLoadingDialog(null, cancelable, cancelCode);
    }

    /**
     * Receives the cancelCode given to showLoadingDialog; empty by default.
     */
    protected void onDialogCancel(int cancelCode) {
    }

    /**
     * Does nothing when no dialog is open; clearing the field lets showLoadingDialog open a new
     * one.
     */
    public void hiddenLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Default failure handling. The loading dialog is always hidden first. Other errors toast the
     * server message, or the generic network-error string when the message is empty.
     */
    protected void onFailure(Request request, String errorCode, String message) {
        hiddenLoadingDialog();
        // "-400" opens the re-login dialog. Pressing OK or cancelling it both log out. A finishing
        // screen shows none: its logout's own request is answered "-400" too.
        if (Response.SESSION_TIME_OUT.equals(errorCode)) {
            if (!isFinishing()) {
                showSessionTimeoutDialog(message);
            }
        } else if (StringUtils.isNotEmpty(message)) {
            ToastUtils.showToast(message);
        } else {
            ToastUtils.showToast(R.string.net_error);
        }
    }

    /**
     * Upload progress as bytes written so far out of the total size.
     */
    protected void onUploadProgress(long bytesWritten, long totalSize) {
    }

    /**
     * Receives the AttachmentUpdateResponse that the upload handler reports for this request.
     */
    protected void onUploadUrlReturn(FileRequest request, AttachmentUpdateResponse response) {
    }

    protected void onUploadResponse(FileRequest request, Response response) {
    }

    /**
     * Starts a multipart upload and returns its handle. Unlike request, the handler is an
     * anonymous inner class, so it calls this activity's hooks directly, without a weak-reference
     * check.
     */
    public <T extends Response> HttpMultipartUpload upload(final FileRequest request, Class<T> response4Clz) {
        return RequestHelper.upload(request, new FileUploadHandler<T>(response4Clz) {
            @Override
            public void onProgress(long bytesWritten, long totalSize) {
                onUploadProgress(bytesWritten, totalSize);
            }

            @Override
            public void onSuccess(T response) {
                // super runs before the activity hook, both here and on failure, so
                // FileUploadHandler's own handling comes first.
                super.onSuccess(response);
                onUploadResponse(request, response);
            }

            @Override
            public void onAttachmentUpdated(AttachmentUpdateResponse response) {
                onUploadUrlReturn(request, response);
            }

            @Override
            public void onFailure(String errorCode, String message) {
                super.onFailure(errorCode, message);
                BaseActivity.this.onUploadFailure(request, errorCode, message);
            }
        });
    }

    /**
     * Same toast rule as onFailure, but without the session-timeout branch.
     */
    protected void onUploadFailure(FileRequest request, String errorCode, String message) {
        hiddenLoadingDialog();
        if (StringUtils.isNotEmpty(message)) {
            ToastUtils.showToast(message);
        } else {
            ToastUtils.showToast(R.string.net_error);
        }
    }

    private void resetRedirect() {
        this.redirectIntent = null;
        this.isStartForResult = false;
    }

    private void saveRedirectForResult(Intent intent, int requestCode) {
        this.redirectIntent = intent;
        this.isStartForResult = true;
        this.redirectRequestCode = requestCode;

    }

    @Override
    public void startActivity(Intent intent) {
        // An intent that IntentInterceptor claims is not started here.
        if (!IntentInterceptor.checkAndIntercept(this, intent, false)) {
            super.startActivity(intent);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Request code -1, a plain start, skips the check. A held-back intent is saved so
        // onActivityResult can relaunch it with its own request code.
        if (requestCode != -1 && IntentInterceptor.checkAndIntercept(this, intent, true)) {
            saveRedirectForResult(intent, requestCode);
        } else {
            super.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9999 &&
                resultCode == RESULT_OK && this.redirectIntent != null && isStartForResult) {
            if (!IntentInterceptor.checkAndIntercept(this, redirectIntent, true)) {
                super.startActivityForResult(redirectIntent, redirectRequestCode);
                resetRedirect();
            }
        } else {
            resetRedirect();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up button only finishes this activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reports the page to PageStatistics by simple class name and to the analytics
        // agent by local class name; onPause ends the same page name.
        PageStatistics.onPageResume(this, this.getClass().getSimpleName());
        com.umeng.analytics.MobclickAgent.onPageStart(this.getLocalClassName());
        com.umeng.analytics.MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd(this.getLocalClassName());
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    /**
     * Does nothing below Lollipop.
     */
    public void setStatusBarColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            changeStatusBarColor(color);
        }
    }

    /**
     * 设置状态栏版本背景
     */
    public void setStatusBarIsLight() {
        // Styling is applied only when supportsLightStatusBar is true; otherwise the theme's
        // status bar is kept.
        if (!SystemHelper.supportsLightStatusBar()) {
            return;
        }

        // A white bar with LIGHT_STATUS_BAR makes the system icons draw dark.
        setStatusBarColor(Color.WHITE);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Devices whose lowercased manufacturer matches this string also get SystemHelper's vendor
        // dark-mode call.
        if (Build.MANUFACTURER.toLowerCase().equals("xiaomi")) {
            SystemHelper.setStatusBarDarkMode(this, true);
        }
    }

    /**
     * Each call builds and shows a new dialog; no field keeps a reference to it.
     */
    public void showSessionTimeoutDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialogCustom));
        builder.setCancelable(true).setTitle("请重新登录").setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        logout();
                    }
                }).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                logout();
            }
        }).create().show();
    }

    /**
     * The same theme is applied for every user, followed by the light status bar styling.
     */
    private void setupThemeByUserType() {
        setTheme(R.style.Theme_PerTheme);
        setStatusBarIsLight();
    }

    /**
     * Declared static and holding the activity only weakly, so a pending request keeps no
     * reference that stops the activity from being collected. Once the activity is gone, success,
     * failure and cache results are dropped, including the base ResponseHandler processing done by
     * super. The original request is carried along so the hooks can identify it.
     */
    static class WeakResponseCallback<T extends Response> extends ResponseHandler<T> {
        private WeakReference<BaseActivity> activityRef;
        private Request request;

        public WeakResponseCallback(BaseActivity activity, Class<T> tClass, Request request) {
            super(tClass);
            this.request = request;
            activityRef = new WeakReference<>(activity);
            init();
        }

        @Override
        public void onSuccess(T response) {
            BaseActivity activity = activityRef.get();
            if (activity != null) {
                // The base handler runs before onResponse, and the same order holds for failure
                // and cache.
                super.onSuccess(response);
                activity.onResponse(request, response);
            }
        }

        @Override
        public void onFailure(String errorCode, String errorMessage) {
            BaseActivity activity = activityRef.get();
            if (activity != null) {
                super.onFailure(errorCode, errorMessage);
                activity.onFailure(request, errorCode, errorMessage);
            }
        }

        @Override
        public void onCacheResponse(T response) {
            BaseActivity activity = activityRef.get();
            if (activity != null) {
                super.onCacheResponse(response);
                activity.onCached(response);
            }
        }
    }

    /**
     * Called with the confirmType and param given to showConfirmDialog when OK is pressed; Cancel
     * only dismisses.
     */
    public void onConfirm(int type, Object param) {
    }

    public void showConfirmDialog(String message, final int confirmType, final Object param) {
        this.showConfirmDialog(null, message, confirmType, param);
    }

    /**
     * The title is set only when non-empty, otherwise the dialog shows the message alone.
     */
    public void showConfirmDialog(String title, String message, final int confirmType, final Object param) {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialogCustom));
        if (StringUtils.isNotEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                onConfirm(confirmType, param);
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Updates the title of an open loading dialog and does nothing when none is open; unlike
     * showLoadingDialog, an empty title is applied as given.
     */
    public void setLoadingDialogTitle(String title) {
        if (loadingDialog != null) {
            ((TextView) loadingDialog.getWindow().findViewById(R.id.title)).setText(title);
        }
    }
}
