// Stand-in for Mob ShareSDK's Platform (SDK not served by any registry): a share target by name
// ("Wechat", "WechatMoments", "QQ", "SinaWeibo") and the content handed to it.
package cn.sharesdk.framework;

import android.graphics.Bitmap;

public class Platform {
    public static final int ACTION_SHARE = 9;
    private final String name;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public static class ShareParams {
        private int shareType;
        private Bitmap imageData;
        private String url;
        private String imagePath;
        private String text;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
