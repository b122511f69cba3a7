/*
 * Hosts ShopWebViewFragment in a toolbar activity. createIntent packs the url and an optional
 * title into extras. onCreate reads them back, sets the toolbar title and hands the url to a new
 * fragment placed in the web_wrap container.
 */
package cn.telvobex.support.component;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.telvobex.feparks.databinding.WebViewBinding;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.zsmk.R;

public class ShopWebViewActivity extends BaseActivity {
    private WebViewBinding binding;
    private static String titleExtra = "title";
    private static String urlExtra = "url";

    public static Intent createIntent(Context context, String url) {
        // Passes a null title, which makes onCreate show the fixed close label instead of a page
        // title.
        return createIntent(context, url, null);
    }

    public static Intent createIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, ShopWebViewActivity.class);
        intent.putExtra(urlExtra, url);
        intent.putExtra(titleExtra, title);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.shop_webview_activity);
        setupToolbar(binding, true);

        String title = getIntent().getStringExtra(titleExtra);
        // With no title, the toolbar shows a fixed label, and tapping it finishes the activity,
        // giving the page a way to close.
        if (StringUtils.isEmpty(title)) {
            setToolbarTitle("关闭");
            setToolbarTitleEvent(new View.OnClickListener() {
                public void onClick(View v) {
                    ShopWebViewActivity.this.finish();
                }
            });
        } else {
            setToolbarTitle(title);
        }

        String url = getIntent().getStringExtra(urlExtra);
        ShopWebViewFragment webViewFragment = ShopWebViewFragment.newInstance(url);

        // replace removes any fragment already in web_wrap before adding this one.
        getFragmentManager().beginTransaction().replace(R.id.web_wrap, webViewFragment).commit();
    }
}
