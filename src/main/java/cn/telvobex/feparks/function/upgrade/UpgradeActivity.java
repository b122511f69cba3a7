/*
 * Shows an offered update in a dialog-sized window. onCreate reads the AppUpgradeResponse from the
 * intent, computes the download state once and shows the version name and change notes. upgrade
 * and cancel take a View, as layout click handlers do; upgrade installs an already downloaded
 * package or starts a download, cancel can mark the version as ignored, and both finish the
 * activity.
 */
package cn.telvobex.feparks.function.upgrade;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.UpdateDialogBinding;
import cn.telvobex.feparks.model.protocol.AppUpgradeResponse;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.utils.ScreenUtils;

public class UpgradeActivity extends BaseActivity {

    private AppUpgradeResponse response;

    private UpdateDialogBinding binding;

    /**
     * 0, 1 or 2 from checkUpgradeState, computed in onCreate; upgrade relies on it without
     * checking again.
     */
    private int upgradeState;

    /**
     * FLAG_ACTIVITY_NEW_TASK is required because UpgradeService starts this activity from the
     * application context rather than from an activity.
     */
    public static Intent createIntent(Context context, AppUpgradeResponse response) {
        Intent intent = new Intent(context, UpgradeActivity.class);
        intent.putExtra("PARAM_DETAIL", response);
        intent.putExtra("PARAM_DETAIL", response);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Touching outside closes the dialog; the window is 80% of the screen width and as tall as its
     * content.
     */
    private void setupWindow() {
        setFinishOnTouchOutside(true);
        getWindow().setLayout((int) (ScreenUtils.getScreenWidth() * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * A checked box stores this version code as ignored. UpgradeService's silent check then sends
     * the greater of that code and the installed one, so this version is not offered again
     * silently.
     */
    public void cancel(View view) {
        if (binding.idCheck.isChecked()) {
            UpgradeHelper.setIgnoredVersion(response.getVersionCode());
        }
        finish();
    }

    /**
     * The update-content text is "更新内容" followed by a newline and the response's detail.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.app_upgrade);
        response = getIntent().getParcelableExtra("PARAM_DETAIL");
        upgradeState = UpgradeHelper.checkUpgradeState(response);
        binding.setLatestVersion(response.getVersionName());
        binding.updateContent.setText("更新内容\n" + response.getDetail());
        binding.setLatestVersion(response.getVersionName());
        setupWindow();
        // 2: 安装包已下载，可直接安装
        if (upgradeState == 2) {
            // Only state 2 sets updateRequired to true; states 0 and 1 both set it to false.
            binding.setUpdateRequired(true);
        } else {
            binding.setUpdateRequired(false);
        }
    }

    /**
     * In state 2 the saved package is installed directly, and an install failure only shows a
     * toast. In any other state handleUpgrade checks the state again and either starts a download
     * or reports one already running. The activity finishes in every case.
     */
    public void upgrade(View view) {
        if (upgradeState == 2) {
            try {
                UpgradeHelper.installApk(this);
            } catch (Exception e) {
                ToastUtils.showToast("安装失败了，请重新更新");
            }
        } else {
            UpgradeHelper.handleUpgrade(this,getResources().getString(R.string.app_name),response);
        }
        finish();
    }
}
