/*
 * Application delegate that Tinker builds at startup. It installs MultiDex and the Bugly Tinker
 * hook as soon as the base context attaches, then onCreate sets up push, version info, crash
 * reporting, the download service and the disk cache. Results land in static fields that
 * AppAccessor reads, so they hold values only after onCreate. The step order matters because
 * initCache opens the cache with VERSION_CODE, which initVersionInfo sets.
 */
package cn.telvobex;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.support.multidex.MultiDex;

import cn.telvobex.support.cache.DiskCache;
import cn.telvobex.support.download.DownLoadService;
import cn.telvobex.support.preferences.UserPrefs;
import cn.telvobex.support.push.PushManager;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.SystemHelper;
import cn.telvobex.support.utils.UserManager;
import cn.jpush.android.api.JPushInterface;

import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.tinker.loader.app.DefaultApplicationLike;

import java.io.File;
import java.util.UUID;

public class MyTinkerApplicationLike extends DefaultApplicationLike {

	public static final String TAG = "MyTinkerApplicationLike";
	/**
	 * Set first in onCreate; null until then.
	 */
	private static Context context;
	private static DiskCache cache;
	/**
	 * A 32-character hex token kept in UserPrefs, so it stays the same across launches.
	 */
	public static String DEVICE_TOKEN;
	public static int VERSION_CODE;
	public static String VERSION_NAME;

	public static Context getContext() {
		return context;
	}

	public static DiskCache getCache() {
		return cache;
	}

	/**
	 * Debug mode means a non-empty debug_url preference is stored.
	 */
	public static boolean isDebugMode() {
		return StringUtils.isNotEmpty(UserPrefs.getInstance().get("debug_url", ""));
	}

	public MyTinkerApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
								   long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
		super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
	}

	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	@Override
	public void onBaseContextAttached(Context base) {
		super.onBaseContextAttached(base);
		// MultiDex is installed before Beta.installTinker, in the base-context callback that
		// precedes onCreate.
		MultiDex.install(base);

		Beta.installTinker(this);
	}

	@Override
	public void onCreate() {
		super.onCreate();

		context = this.getApplication();

		// Keep this order: initCache reads VERSION_CODE, which initVersionInfo sets. If the cache
		// opened earlier, it would open with version 0.
		initJPush();
		initVersionInfo();
		initBugly();
		Intent intent = new Intent(this.getApplication(), DownLoadService.class);
		this.getApplication().startService(intent);
		initCache();
	}

	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	public void registerActivityLifecycleCallback(Application.ActivityLifecycleCallbacks callbacks) {
		this.getApplication().registerActivityLifecycleCallbacks(callbacks);
	}

	private void initJPush() {
		JPushInterface.init(this.getApplication());
		// Reuse the stored token. An empty stored value means none exists yet, so a new one is
		// created and saved before registering with PushManager.
		DEVICE_TOKEN = UserPrefs.getInstance().get("DEVICE_TOKEN", "");
		if ("".equals(DEVICE_TOKEN)) {
			DEVICE_TOKEN = newRandomUUID();
			UserPrefs.getInstance().put("DEVICE_TOKEN", DEVICE_TOKEN);
		}
		PushManager.getInstance().register(DEVICE_TOKEN);
	}

	private void initVersionInfo() {
		PackageManager manager = this.getApplication().getPackageManager();
		try {
			PackageInfo info = manager.getPackageInfo(this.getApplication().getPackageName(),0);
			VERSION_NAME = info.versionName;
			VERSION_CODE = info.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	private void initBugly() {
		Bugly.init(this.getApplication(), "YOUR_BUGLY_APP_ID", false);
		// Marks this device as a development device only when debug mode is on.
		if(isDebugMode()) {
			Bugly.setIsDevelopmentDevice(getApplication(),true);
		}
		if (StringUtils.isNotEmpty(UserManager.getInstance().getUser().getUserID())){
			CrashReport.setUserId(UserManager.getInstance().getUser().getUserName());
		}
	}

	private void initCache() {
		try {
			// 10 * 1024 * 1024 = 10,485,760 bytes of cache. Any exception leaves cache null, and
			// AppAccessor.getCache then throws.
			cache = DiskCache.open(getDiskCacheDir(this.getApplication(), "DiskCache"), VERSION_CODE, 10 * 1024 * 1024);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private File getDiskCacheDir(Context context, String uniqueName) {
		String path;
		//SD卡（外存）是否可用。如果不可用 并且 外存是可移除的，则使用内存缓存目录，否则使用 SystemHelper.getCacheDir 返回的目录。
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !SystemHelper.isStorageRemovable()) {
			path = SystemHelper.getCacheDir(context).getPath();
		} else {
			path = context.getCacheDir().getPath();
		}
		// For the name passed by initCache, the result is the chosen base directory followed by
		// DiskCache.
		return new File(path + File.separator + uniqueName);
	}

	private String newRandomUUID() {
		String uuidRaw = UUID.randomUUID().toString();
		// A 36-character UUID string minus its four hyphens leaves 32 hex characters.
		return uuidRaw.replaceAll("-", "");//去掉"-"符号
	}
}
