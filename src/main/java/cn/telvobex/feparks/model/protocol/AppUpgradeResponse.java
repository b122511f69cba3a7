/*
 * Upgrade answer holding version code, version name, download url and detail text, made Parcelable
 * so it can be handed between Android components. writeToParcel and the Parcel constructor must
 * write and read the four strings in one order.
 */
package cn.telvobex.feparks.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import cn.telvobex.support.http.base.Response;

public class AppUpgradeResponse extends Response implements Parcelable {

    private String versionCode;
    private String versionName;
    private String url;
    private String detail;

    public AppUpgradeResponse() {
    }

    /**
     * Reads fields in the order writeToParcel writes them: versionCode, versionName, url, detail.
     * A new field has to be added at the same place in both.
     */
    protected AppUpgradeResponse(Parcel in) {
        versionCode = in.readString();
        versionName = in.readString();
        url = in.readString();
        detail = in.readString();
    }

    /**
     * Required by Parcelable; Android uses it to rebuild single instances and arrays from a
     * Parcel.
     */
    public static final Creator<AppUpgradeResponse> CREATOR = new Creator<AppUpgradeResponse>() {
        @Override
        public AppUpgradeResponse createFromParcel(Parcel in) {
            return new AppUpgradeResponse(in);
        }

        @Override
        public AppUpgradeResponse[] newArray(int size) {
            return new AppUpgradeResponse[size];
        }
    };

    public String getDetail() {
        return detail;
    }

    public String getUrl() {
        return url;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(versionCode);
        parcel.writeString(versionName);
        parcel.writeString(url);
        parcel.writeString(detail);
    }
}
