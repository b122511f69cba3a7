// Stand-in for Mob ShareSDK's OnekeyShare (SDK not served by any registry; an outside sharing
// service): shows a list of share targets. Picking one lets the customize callback fill in the
// content for it and reports the share as done to the callback, but nothing is sent anywhere;
// closing the list reports it as cancelled.
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

public class OnekeyShare {
    private static final String[] PLATFORMS = {"Wechat", "WechatMoments", "QQ", "SinaWeibo"};
    private String title;
    private String text;
    private String url;
    private PlatformActionListener callback;
    private ShareContentCustomizeCallback customizeCallback;

    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSite(String site) {
    }

    public void setTitleUrl(String titleUrl) {
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImageUrl(String imageUrl) {
    }

    public void setInstallUrl(String installUrl) {
    }

    public void setSilent(boolean silent) {
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        this.customizeCallback = callback;
    }

    public void show(Context context) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(PLATFORMS, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Platform platform = new Platform(PLATFORMS[which]);
                        Platform.ShareParams params = new Platform.ShareParams();
                        params.setText(text);
                        params.setUrl(url);
                        if (customizeCallback != null) customizeCallback.onShare(platform, params);
                        if (callback != null) callback.onComplete(platform, Platform.ACTION_SHARE, new HashMap<String, Object>());
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (callback != null) callback.onCancel(null, Platform.ACTION_SHARE);
                    }
                })
                .show();
    }
}
