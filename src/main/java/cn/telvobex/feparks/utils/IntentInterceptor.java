/*
 * Decides, before a screen is launched, whether the target needs login, a bound card or a pay
 * password, and if it does, opens the matching screen instead. checkAndIntercept resolves the
 * target class from the Intent's component and reads its ActivityConfig annotation. It then tests
 * the three conditions in a fixed order, so at most one redirect happens. forwardIntent stores the
 * original Intent and the for-result flag as extras on the redirect Intent. The redirect screen
 * later calls handleRedirect to start the stored Intent, or to return RESULT_OK, and then finish.
 */
package cn.telvobex.feparks.utils;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.login.LoginForVisitorActivity;
import cn.telvobex.feparks.function.pay.ApplyCardActivity;
import cn.telvobex.feparks.function.pay.AuthCardActivity;
import cn.telvobex.support.annotation.ActivityConfig;
import cn.telvobex.support.utils.PayUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.UserManager;

import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

public class IntentInterceptor {

    /**
     * Each list is ORed with the matching annotation flag in its needs* check, so classes listed
     * here are intercepted even without an ActivityConfig annotation. The lists are public, static
     * and mutable.
     */
    public static List<Class> loginWhitelist = new ArrayList<>();//需要登录的页面
    public static List<Class> cardWhitelist = new ArrayList<>();//需要绑卡的页面
    public static List<Class> payWhitelist = new ArrayList<>();//需要支付密码的页面

    static {

        loginWhitelist.add(CaptureActivity.class);

        cardWhitelist.add(CaptureActivity.class);

        payWhitelist.add(CaptureActivity.class);

    }

    /**
     * Returns null for a null class or for a class without the annotation, and callers then treat
     * the annotation as imposing no requirement.
     */
    private static ActivityConfig getFilterAnnotation(Class clazz) {

        if (clazz == null) {
            return null;
        }

        ActivityConfig annotation = (ActivityConfig) clazz.getAnnotation(ActivityConfig.class);

        return annotation;
    }

    /**
     * An implicit Intent has no component, so getComponent() returns null. The resulting
     * exception, like a class that cannot be found, is swallowed, and null comes back, leaving
     * only the whitelists to match.
     */
    private static Class resolveTargetClass(Intent intent) {

        Class clazz = null;
        try {
            clazz = Class.forName(intent.getComponent().getClassName());
        } catch (Exception e) {
            // 无法解析目标页面时不拦截
        }

        return clazz;
    }


    //拦截页面处理完成后，打开或返回之前被拦截的Intent，并关闭当前页面
    public static void handleRedirect(Activity activity) {

        Intent curActivityIntent = activity.getIntent();

        // The "Redirect" extra is set by forwardIntent. When it is absent, this screen only
        // finishes.
        Intent redirect = curActivityIntent.getParcelableExtra("Redirect");
        if (redirect != null) {
            boolean startForResult = curActivityIntent.getBooleanExtra("Start_For_Result", false);

            // When the original launch was for a result, the stored Intent is not started here.
            // The caller that used startActivityForResult receives RESULT_OK and acts on it.
            if (startForResult) {
                activity.setResult(Activity.RESULT_OK);
            } else {
                activity.startActivity(redirect);
            }
        }
        // Finishes in every case, including when no redirect Intent was stored.
        activity.finish();

    }


    //将targetActivity重定向到功能界面
    private static void forwardIntent(Activity activity, Intent targetActivity, Intent filterActivity, boolean startForResult) {

        // These extra keys must match the ones read back in handleRedirect.
        filterActivity.putExtra("Redirect", targetActivity);

        filterActivity.putExtra("Start_For_Result", startForResult);

        if (startForResult) {

            // The caller's onActivityResult receives this fixed request code for every intercepted
            // launch.
            activity.startActivityForResult(filterActivity, 9999);

        } else {
            activity.startActivity(filterActivity);
        }
    }

    /**
     * Returns true when a redirect screen was started, in which case the caller should not launch
     * the original Intent itself.
     */
    public static boolean checkAndIntercept(Activity activity, Intent intent, boolean startForResult) {
        boolean isFilter = false;

        // A null class or a missing annotation simply makes the checks below rely on the
        // whitelists.
        Class clazz = resolveTargetClass(intent);

        ActivityConfig annotation = getFilterAnnotation(clazz);

        //拦截需要登录的页面
        if (needsLogin(intent, clazz, annotation)) {

            // Because the checks are an else-if chain, a visitor who also lacks a card is sent to
            // login first. The card check happens on a later launch.
            redirectToLogin(activity, intent, startForResult);

            isFilter = true;
        }

        //拦截需要绑卡的页面
        else if (needsCard(intent, clazz, annotation)) {

            redirectToApplyCard(activity, intent, startForResult);

            isFilter = true;
        }

        //拦截需要支付密码的页面
        else if (needsPayPassword(intent, clazz, annotation)) {

            redirectToAuthCard(activity, intent, startForResult);

            isFilter = true;
        }

        return isFilter;
    }

    public static boolean needsLogin(Intent intent, Class clazz, ActivityConfig annotation) {

        boolean ret = false;
        try {
            // A missing "Is_Filter_Key" extra defaults to true, so interception stays on unless
            // the caller explicitly put false.
            Boolean isFilter = intent.getBooleanExtra("Is_Filter_Key", true);

            Boolean needsFilter = (annotation != null && annotation.needLogin()) || loginWhitelist.contains(clazz);

            // Only user type "3" is intercepted for login. Any exception thrown while reading the
            // current user is caught and leaves ret false, so the launch goes through.
            ret = needsFilter && "3".equals(UserManager.getInstance().getUser().getUserType()) && isFilter.booleanValue();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static void redirectToLogin(Activity activity, Intent intent, boolean startForResult) {

        // The toast explains the redirect before the login screen opens.
        Toast.makeText(activity, R.string.error_no_login, Toast.LENGTH_SHORT).show();

        Intent filterActivity = LoginForVisitorActivity.newIntent(activity);

        forwardIntent(activity, intent, filterActivity, startForResult);
    }

    public static boolean needsCard(Intent intent, Class clazz, ActivityConfig annotation) {

        boolean ret = false;
        try {
            Boolean isFilter = intent.getBooleanExtra("Is_Filter_Key", true);

            Boolean needsFilter = (annotation != null && annotation.needCard()) || cardWhitelist.contains(clazz);

            // A card is treated as missing when the stored user id is empty.
            ret = needsFilter && isFilter.booleanValue() && StringUtils.isEmpty(PayUtils.getStoredUserId());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static void redirectToApplyCard(Activity activity, Intent intent, boolean startForResult) {

        Toast.makeText(activity, R.string.error_no_card, Toast.LENGTH_SHORT).show();

        Intent filterActivity = ApplyCardActivity.newIntent(activity);

        forwardIntent(activity, intent, filterActivity, startForResult);
    }

    public static boolean needsPayPassword(Intent intent, Class clazz, ActivityConfig annotation) {

        boolean ret = false;
        try {
            Boolean isFilter = intent.getBooleanExtra("Is_Filter_Key", true);

            Boolean needsFilter = (annotation != null && annotation.needPayPassword()) || payWhitelist.contains(clazz);

            // A pay password is treated as missing when the decrypted user id is empty.
            ret = needsFilter && isFilter.booleanValue() && StringUtils.isEmpty(PayUtils.getDecryptedUserId());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;

    }

    public static void redirectToAuthCard(Activity activity, Intent intent, boolean startForResult) {

        Toast.makeText(activity, R.string.error_no_pay_password, Toast.LENGTH_SHORT).show();

        Intent filterActivity = AuthCardActivity.newIntent(activity);

        forwardIntent(activity, intent, filterActivity, startForResult);
    }

}
