/*
 * Plain string holder that Android can parcel: writeToParcel writes the thirteen fields and the
 * Parcel constructor reads them back in the same order. CREATOR is the hook the framework uses to
 * rebuild single instances and arrays. Only some fields have public setters; every field has a
 * getter.
 */
package cn.telvobex.support.view.banner;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One banner or floor entry: its image, title and where a tap leads (sourceType, sourceId, url;
 * isUse "0" means the user may not open it). Travels inside FloorVO as a Parcelable, all fields
 * as strings in declaration order.
 */
public class BannerVO implements Parcelable {
    private String id;
    private String title;
    private String imgurl;
    private String imgPath;
    private String url;
    private String type;
    private String itemname;
    private String sourceType;
    private String sourceId;
    private String isUse;
    private String label_tag;
    private String viewCount;
    private String publish_time;

    /**
     * No-argument constructor; every field starts out null.
     */
    public BannerVO() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field means changing both methods together, or each later field receives its neighbour's
     * value.
     */
    protected BannerVO(Parcel in) {
        id = in.readString();
        title = in.readString();
        imgurl = in.readString();
        imgPath = in.readString();
        url = in.readString();
        type = in.readString();
        itemname = in.readString();
        sourceType = in.readString();
        sourceId = in.readString();
        isUse = in.readString();
        label_tag = in.readString();
        viewCount = in.readString();
        publish_time = in.readString();
    }

    /**
     * Parcelable needs a static field named CREATOR; unparcelling a BannerVO, whether alone or
     * inside a list or array, goes through createFromParcel.
     */
    public static final Parcelable.Creator<BannerVO> CREATOR = new Parcelable.Creator<BannerVO>() {
        @Override
        public BannerVO createFromParcel(Parcel source) {
            return new BannerVO(source);
        }

        @Override
        public BannerVO[] newArray(int size) {
            return new BannerVO[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString and readString carry null through, so a field that was null comes back null,
        // not as an empty string.
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(imgurl);
        dest.writeString(imgPath);
        dest.writeString(url);
        dest.writeString(type);
        dest.writeString(itemname);
        dest.writeString(sourceType);
        dest.writeString(sourceId);
        dest.writeString(isUse);
        dest.writeString(label_tag);
        dest.writeString(viewCount);
        dest.writeString(publish_time);
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public String getItemname() {
        return itemname;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getIsUse() {
        return isUse;
    }

    public void setIsUse(String isUse) {
        this.isUse = isUse;
    }

    public String getLabel_tag() {
        return label_tag;
    }

    public String getViewCount() {
        return viewCount;
    }

    public String getPublish_time() {
        return publish_time;
    }
}
