/*
 * Holds static device and window helpers: vibration, brightness, soft keyboard, dialing,
 * OS-version and network checks, status-bar tinting through reflection, manifest meta-data lookup,
 * cache directory choice, an update check through the Umeng update agent, and reading a contact
 * from a cursor. Its only mutable state is lastClickTime and lastViewId, which every caller of
 * isFastDoubleClick shares. It also has specialBrands, which the static block fills once and
 * supportsLightStatusBar reads. setScreenBrightness casts its Context to Activity, and upgrade
 * needs a BaseActivity for its loading dialog.
 */
package cn.telvobex.support.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Vibrator;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import cn.telvobex.AppAccessor;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseActivity;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 系统能力的帮助类
 */
public class SystemHelper {
    // 最后一次点击的时间
    private static long lastClickTime = 0;
    // 屏幕最后被点击的Id
    private static int lastViewId = 0;

    /**
     * 震动
     */
    public static void vibrate(long millisecond) {
        // Uses the application context from AppAccessor, so it works without an Activity. The
        // duration is passed through unchanged, in milliseconds.
        Vibrator vibrator = (Vibrator) AppAccessor.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(millisecond);
    }

    public static void setScreenBrightness(Context context, float brightness) {
        // The context must really be an Activity, or the cast throws. The attributes are read, one
        // field is changed and the whole set is written back, because the window applies the
        // change only through setAttributes.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.screenBrightness = brightness;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    /**
     * 隐藏软键盘
     */
    public static void hideKeyboard(Context context, final View view) {
        InputMethodManager imm = (InputMethodManager)
                context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Needs a view that is attached to the window whose keyboard should close, since only its
        // window token identifies that window.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Dial a number
     */
    public static void dial(Context context, String number) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call. Any
        // failure, such as no activity handling the intent, is only printed, so the caller gets no
        // signal.
        try {
            context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static boolean isKitKatOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    /**
     * Throttles repeat taps on the same view. For example, id 5 at t=1000 is stored and returns
     * false. Id 5 again at t=1600 gives 600 < 1000 and returns true without updating the state. A
     * third tap at t=2100 is still compared with 1000 and returns false. A different id always
     * returns false and replaces the stored pair.
     */
    public static boolean isFastDoubleClick(int viewId) {
        long time = System.currentTimeMillis();
        // Logs every call at error level, whether or not the tap is rejected.
        Log.e("Test", "viewId==" + viewId +
                "   lastViewId=" + lastViewId + "  viewId==lastViewId" + (viewId == lastViewId) +
                "    time-lastClickTime=" + (time - lastClickTime) + "     time-lastClickTime < 1000=" + (time - lastClickTime < 1000));
        if (viewId == lastViewId && time - lastClickTime < 1000) {
            return true;
        }
        lastClickTime = time;
        lastViewId = viewId;
        return false;
    }

    /**
     * 判断网络
     */
    public static boolean isNetworkConnected(Activity context) {
        // Returns true, meaning the network is treated as available, when the check itself throws.
        // It returns false only when no listed network is CONNECTED or the array is null or empty.
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) return false;
            NetworkInfo[] netinfo = cm.getAllNetworkInfo();
            if (netinfo != null && netinfo.length > 0) {
                for (int i = 0; i < netinfo.length; i++) {
                    if (netinfo[i].getState() == NetworkInfo.State.CONNECTED)
                        return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
        return false;
    }

    /**
     * 设置MIUI状态栏深色模式
     *
     * @return 是否设置成功
     */
    public static boolean setStatusBarDarkMode(Activity activity, boolean darkmode) {
        boolean result = true;

        Class clazz = activity.getWindow().getClass();
        try {
            // Needs a vendor-specific layout-params class with that flag field and a
            // setExtraFlags(int, int) method on the window. If either is missing, the exception is
            // caught and false is returned.
            Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            // The second argument is the mask of the flag to change. Passing darkModeFlag as the
            // value sets dark mode, and passing 0 clears it.
            extraFlagField.invoke(activity.getWindow(), darkmode ? darkModeFlag : 0, darkModeFlag);
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    /**
     * 得到App的 渠道号(从打包参数)
     */
    public static String getUmengChannel(Context context) {
        return getMetaData(context, "UMENG_CHANNEL");
    }

    /**
     * Returns null for a null context, an empty key, a missing package manager, missing
     * application info or meta-data, an absent key, or a value that is not a String.
     */
    public static String getMetaData(Context context, String key) {
        if (context == null || TextUtils.isEmpty(key))
            return null;

        try {
            PackageManager pm = context.getPackageManager();
            if (pm == null) return null;
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo == null || appInfo.metaData == null) return null;
            return appInfo.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * 将软键盘状态设为可见
     */
    public static void setSoftInputHidden(Activity activity) {
        // Asks the window to show the soft keyboard whenever it gets focus.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    public static void showKeyboardDelayed(Context context, final View view) {
        final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Runs after 100 ms through the view's message queue, so the view can take focus before
        // the keyboard is requested for it.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.requestFocus();
                imm.showSoftInput(view, 0);
            }
        }, 100);
    }

    /**
     * 厂商在列表中或系统版本不低于23时返回true
     */
    public static boolean supportsLightStatusBar() {
        // The manufacturer string is lowercased so that it matches the lowercase entries in
        // specialBrands exactly. Any device on API 23 or later also qualifies.
        return specialBrands.contains(Build.MANUFACTURER.toLowerCase()) || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * 隐藏键盘
     */
    public static void hideKeyboardFromFocus(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocus = activity.getCurrentFocus();
        // When nothing has focus, a new view that is not attached is used, and its window token
        // goes to the input method manager.
        if (currentFocus == null) currentFocus = new View(activity);
        imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
    }

    /**
     * 获取缓存目录
     */
    public static File getCacheDir(Context context) {
        File file = null;
        // On API 8 and later this is the app's external cache directory, which may be null when
        // external storage is unavailable. Before API 8 the same path is built by hand under the
        // storage root. Neither branch creates the directory.
        if (isFroyoOrLater()) {
            file = context.getExternalCacheDir();
        } else {
            final String cacheDir = "/Android/data/" + context.getPackageName() + "/cache/";
            file = new File(Environment.getExternalStorageDirectory().getPath() + cacheDir);
        }
        return file;
    }

    /**
     * 外部存储是否可移除
     */
    public static boolean isStorageRemovable() {
        // Before API 9 the platform cannot be asked, so storage is assumed to be removable.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            return Environment.isExternalStorageRemovable();
        }
        return true;
    }

    /**
     * Check if OS version has built-in external cache dir method.
     *
     * @return True if it does. Otherwise false.
     */
    public static boolean isFroyoOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO;
    }

    public static void vibrateDefault() {
        vibrate(500);
    }

    /**
     * 系统升级
     */
    public static void upgrade(BaseActivity activity) {
        // The loading dialog stays up until the inner listener runs. update starts a check with
        // auto popup off. The first result only turns off wifi-only, swaps in the inner listener
        // and calls forceUpdate. The inner listener then handles the status of that second check.
        activity.showLoadingDialog();
        UmengUpdateAgent.update(AppAccessor.getContext());
        UmengUpdateAgent.setUpdateAutoPopup(false);
        UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
            @Override
            public void onUpdateReturned(int i, UpdateResponse updateResponse) {
                UmengUpdateAgent.setUpdateOnlyWifi(false);
                UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
                    @Override
                    public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
                        activity.hiddenLoadingDialog();
                        Log.e("UmengUpdateAgent", "updateStatus==" + updateStatus);
                        // Status 0 shows the update dialog, 1 shows an already-latest toast, and
                        // any other value shows an error toast.
                        switch (updateStatus) {
                            case 0:
                                UmengUpdateAgent.showUpdateDialog(activity, updateInfo);
                                break;
                            case 1:
                                ToastUtils.showToast("当前已是最新版本");
                                break;
                            default:
                                ToastUtils.showToast("出错了[" + 1 + "],请再试一次吧");
                                break;
                        }
                    }
                });
                UmengUpdateAgent.forceUpdate(activity);
            }
        });
    }

    /**
     * Reads only the first row of the cursor, and the caller keeps ownership of it. The _ID column
     * must exist or getColumnIndexOrThrow throws. An empty cursor gives a ContactInfo with both
     * fields null.
     */
    public static ContactInfo getContactInfo(Cursor contactCursor, Context context) {
        ContactInfo contactInfo = new ContactInfo();
        if (contactCursor.moveToFirst()) {
            String contactId = contactCursor.getString(contactCursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
            // has_phone_number
            String hasNumber = contactCursor.getString(contactCursor.getColumnIndex("has_phone_number"));
            if (hasNumber.equalsIgnoreCase("1")) {
                // The contact id is put into the selection string, and the first row whose data1
                // is not empty supplies the phone number.
                Cursor phones = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId,
                        null, null);
                if (phones.moveToFirst()) {
                    do {
                        String phoneNumber = phones.getString(phones.getColumnIndex("data1"));
                        if (StringUtils.isNotEmpty(phoneNumber)) {
                            contactInfo.phone = phoneNumber;
                            break;
                        }
                    } while (phones.moveToNext());
                }
                // Closes only the phone cursor opened here, not the contact cursor that was passed
                // in.
                phones.close();
            }
            contactInfo.name = contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
        }
        return contactInfo;
    }

    /**
     * The entries are lowercase because supportsLightStatusBar compares them with the lowercased
     * manufacturer name.
     */
    private static List<String> specialBrands = new ArrayList<>();

    static {
        specialBrands.add("meizu");
        specialBrands.add("nubia");
        specialBrands.add("xiaomi");
    }

    /**
     * A plain holder whose fields stay null when the contact has no name or no usable number.
     */
    public static class ContactInfo {
        public String name;
        public String phone;
    }

}
