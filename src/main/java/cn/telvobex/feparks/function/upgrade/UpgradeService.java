/*
 * Background service that asks the server for an update and handles the reply on the main thread.
 * It opens UpgradeActivity when the reply has both a version code and a URL and that version is
 * not already downloading. Otherwise it shows a toast, unless the check was started as silent. A
 * silent check reports the greater of the ignored and installed version codes, so an ignored
 * version is not offered again. Checks start through upgrade(context, silent).
 */
package cn.telvobex.feparks.function.upgrade;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.telvobex.AppAccessor;
import cn.telvobex.feparks.api.ResponseObserver;
import cn.telvobex.feparks.model.protocol.AppUpgradeRequest;
import cn.telvobex.feparks.model.protocol.AppUpgradeResponse;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.http.RequestHelper;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.SystemHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;

public class UpgradeService extends IntentService {

    /**
     * Set from each intent in onHandleIntent and read by the observer when the response arrives on
     * the main thread.
     */
    private boolean silent;

    public UpgradeService() {
        super("UpgradeService");
    }

    Observer<AppUpgradeResponse> upgradeObserver = new ResponseObserver() {
        public void handleResponse(AppUpgradeResponse response) {
            // A reply missing either the version code or the URL is treated as no update
            // available.
            boolean needToUpgrade = StringUtils.isNotEmpty(response.getVersionCode())
                    && StringUtils.isNotEmpty(response.getUrl());
            int upgradeState = UpgradeHelper.checkUpgradeState(response);
            // 1: 新版本正在下载
            if (needToUpgrade && upgradeState != 1) {
                // The condition also covers state 2, where the dialog then offers to install the
                // already downloaded package.
                AppAccessor.getContext().startActivity(UpgradeActivity.createIntent(AppAccessor.getContext(), response));
            } else if (needToUpgrade && upgradeState == 1) {
                if (!silent) {
                    ToastUtils.showToast("正在下载新版本...");
                }
            } else if (!needToUpgrade) {
                if (!silent) {
                    ToastUtils.showToast("已经是最新的版本");
                }
            }
        }

        @Override
        public void onSuccess(Response response) {
            AppUpgradeResponse upgradeResponse = (AppUpgradeResponse) response;
            handleResponse(upgradeResponse);
        }

        // Only error toasts depend on silent; a failure is otherwise ignored.
        @Override
        public void showError(String message) {
            if (!silent) {
                ToastUtils.showToast("更新失败了");
            }
        }
    };

    /**
     * For example, with ignored version "125" and installed version 120, a silent check sends 125
     * and a normal check sends 120. An unparseable ignored value becomes 0, so the installed
     * version wins.
     */
    private int getTargetVersionCode(boolean slient) {
        Log.e("Test", "ChannelId====" + SystemHelper.getUmengChannel(this) + "  ignoreVersion====" + StringUtils.parseIntOrZero(UpgradeHelper.getIgnoredVersion()) + "    MyApplication.VERSION_CODE=" + AppAccessor.getVersionCode());
        return slient ? Math.max(StringUtils.parseIntOrZero(UpgradeHelper.getIgnoredVersion()), AppAccessor.getVersionCode()) : AppAccessor.getVersionCode();
    }

    /**
     * The request carries the channel id and the target version code; results are observed on the
     * main thread because the observer shows toasts and starts an activity.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        silent = intent.getBooleanExtra("PARAM", false);
        AppUpgradeRequest parameters = new AppUpgradeRequest();
        parameters.setChannelId(SystemHelper.getUmengChannel(this));
        parameters.setVersionCode("" + getTargetVersionCode(silent));
        RequestHelper.getApiService().upgrade(parameters)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(upgradeObserver);
    }

    /**
     * silent=true hides the "already latest", "downloading" and error toasts; the update dialog
     * still opens when one is available.
     */
    public static void upgrade(Context context,boolean silent){
        context.startService(new Intent(context, UpgradeService.class).putExtra("PARAM", silent));

    }


}
