package cn.telvobex.feparks.function.setting;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.telvobex.AppAccessor;
import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.AboutUsBinding;
import cn.telvobex.feparks.function.news.NewsDetailActivity;
import cn.telvobex.feparks.function.upgrade.UpgradeService;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.RequestHelper;
import cn.telvobex.support.share.ShareHelper;

import java.util.Calendar;

/**
 * 关于: app name with the version name, update check, service agreement and app sharing.
 */
public class AboutActivity extends BaseActivity implements View.OnClickListener {

    private AboutUsBinding binding;

    public static Intent newIntent(Context context) {
        return new Intent(context, AboutActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.about_us);
        setupToolbar(binding, true);
        setToolbarTitle("关于");
        binding.setVersionName(AppAccessor.getVersionName());
        binding.setCopyrightYear(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
        binding.versionUpdateLayout.setOnClickListener(this);
        binding.clauseLayout.setOnClickListener(this);
        binding.shareApp.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the binding's fields. A view given this listener
        // but matched by no branch does nothing when tapped.
        if (v == binding.versionUpdateLayout) {
            UpgradeService.upgrade(this, false);
        } else if (v == binding.clauseLayout) {
            // The page address is the help base URL from RequestHelper with a fixed page path
            // appended.
            startActivity(NewsDetailActivity.newIntent(this, RequestHelper.getHelpUrl() + "/protocol_fshj.html", "服务协议及隐私政策", false));
        } else if (v == binding.shareApp) {
            ShareHelper.getInstance().share(this, getString(R.string.app_name), "http://www.download.example/app/download.html", "", "");
        }
    }
}
