// Stand-in for the Pgyer update SDK's AppBean (SDK not served by any registry): a found release;
// this stand-in never finds one.
package com.pgyersdk.update.javabean;

public class AppBean {
    private String versionCode;
    private String downloadURL;

    public String getVersionCode() {
        return versionCode;
    }

    public String getDownloadURL() {
        return downloadURL;
    }
}
