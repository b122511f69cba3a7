/*
 * Models one module tile inside a home-page floor: its id, name, code, ordering, target url, menu
 * settings and an image. The image is given either as a path string or as an integer. When
 * parcelling, a one-byte tag is written before the image so the reader knows whether a String or
 * an int follows. The constructor reads that tag into imgType and branches on it. bannerVO is
 * neither written nor read, so it is null on an instance rebuilt from a Parcel.
 */
package cn.telvobex.feparks.model.vo;

import android.os.Parcel;
import android.os.Parcelable;

import cn.telvobex.support.view.banner.BannerVO;

/**
 * 楼层模块
 */

public class ModuleVO implements Parcelable {

    private String id;//模块(item)id
    private String itemname;//item:模块名字
    private String itemcode;//模块编码，亦通过 itemcod 读写
    private String orders;//顺序
    /**
     * Mirrors the tag read from a Parcel. setImgType and setImgPath are independent, so on an
     * instance built in code imgType can disagree with the actual type of imgPath.
     */
    private byte imgType;//图片路径类型：0为String;1为int
    /**
     * Declared as Object so it can hold either a String path or a boxed Integer. Callers get it
     * from getImgPath and must check its type, for example with instanceof, before casting.
     */
    private Object imgPath;//item的图片路径
    private String url;//模块跳转的url
    private String menu_type;// menu_type
    private String allowRight;//allow_right
    private String isUse;//is_use 是否启用

    private BannerVO bannerVO;

    public ModuleVO() {
    }

    /**
     * Fields are read in the order writeToParcel writes them. The image slot can hold either of
     * two kinds of value, so the tag must be read before the value.
     */
    protected ModuleVO(Parcel in) {
        this.id = in.readString();
        this.itemname = in.readString();
        this.itemcode = in.readString();
        this.orders = in.readString();
        this.imgType = in.readByte();
        // Tag 0 means a String follows, which may be null. Any other tag is read as an int and
        // autoboxed into an Integer. For example, tag 1 followed by 5 gives imgType 1 and imgPath
        // Integer 5.
        if (this.imgType == 0) {
            this.imgPath = in.readString();
        } else {
            this.imgPath = in.readInt();
        }
        this.url = in.readString();
        this.menu_type = in.readString();
        this.allowRight = in.readString();
        this.isUse = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.itemname);
        dest.writeString(this.itemcode);
        dest.writeString(this.orders);

        // The tag is taken from imgPath's runtime type, not from the imgType field. A null is
        // written as a null String, and any other value that is not a String is unboxed as an
        // Integer, so imgPath must hold a String, an Integer or null here.
        if(this.imgPath == null || this.imgPath instanceof String){
            dest.writeByte((byte) 0);
            dest.writeString((String) this.imgPath);
        }else {
            dest.writeByte((byte) 1);
            dest.writeInt((Integer) this.imgPath);
        }

        dest.writeString(this.url);
        dest.writeString(this.menu_type);
        dest.writeString(this.allowRight);
        dest.writeString(this.isUse);
    }

    /**
     * The framework calls createFromParcel to rebuild a ModuleVO and newArray when it needs a
     * typed array of them.
     */
    public static final Parcelable.Creator<ModuleVO> CREATOR = new Parcelable.Creator<ModuleVO>() {
        @Override
        public ModuleVO createFromParcel(Parcel source) {
            return new ModuleVO(source);
        }

        @Override
        public ModuleVO[] newArray(int size) {
            return new ModuleVO[size];
        }
    };

    public String getAllowRight() {
        return allowRight;
    }

    public BannerVO getBannerVO() {
        return bannerVO;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns a String, an Integer or null depending on what was set or unparceled.
     */
    public Object getImgPath() {
        return imgPath;
    }

    public byte getImgType() {
        return imgType;
    }

    public String getIsUse() {
        return isUse;
    }

    public String getItemcod() {
        return itemcode;
    }

    public String getItemcode() {
        return itemcode;
    }

    public String getItemname() {
        return itemname;
    }

    public String getMenu_type() {
        return menu_type;
    }

    public String getOrders() {
        return orders;
    }

    public String getUrl() {
        return url;
    }

    public void setAllowRight(String allowRight) {
        this.allowRight = allowRight;
    }

    public void setBannerVO(BannerVO bannerVO) {
        this.bannerVO = bannerVO;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgPath(Object imgPath) {
        this.imgPath = imgPath;
    }

    public void setImgType(byte imgType) {
        this.imgType = imgType;
    }

    public void setIsUse(String isUse) {
        this.isUse = isUse;
    }

    public void setItemcod(String itemcod) {
        this.itemcode = itemcod;
    }

    public void setItemcode(String itemcode) {
        this.itemcode = itemcode;
    }

    public void setItemname(String itemname) {
        this.itemname = itemname;
    }

    public void setMenu_type(String menu_type) {
        this.menu_type = menu_type;
    }

    public void setOrders(String orders) {
        this.orders = orders;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
