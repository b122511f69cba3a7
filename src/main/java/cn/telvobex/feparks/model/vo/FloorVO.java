/*
 * Holds one home-page floor as a Parcelable, so it can be passed between Android components. It
 * carries string display settings, two banner lists, an activity list and a FloorModelMapVO of
 * modules. A Parcel carries no field names, so writeToParcel and the Parcel constructor must
 * handle all sixteen fields in exactly the same order. The framework rebuilds instances through
 * CREATOR. clone gives a shallow copy, so the copy and its source share the same lists and
 * modelMap.
 */
package cn.telvobex.feparks.model.vo;

import android.os.Parcel;
import android.os.Parcelable;

import cn.telvobex.feparks.model.vo.floor.FloorModelMapVO;
import cn.telvobex.support.view.banner.BannerVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页楼层
 */

public class FloorVO implements Parcelable,Cloneable {
    private String id; //floor楼层id。
    private String title;// floor楼层名字
    /**
     * Flags such as this one and overlying_background are strings rather than booleans, so callers
     * must compare text. writeString and readString carry a null through a Parcel as null.
     */
    private String title_is_show;// title是否显示 "true"
    private String type;//floor楼层类型
    private String overlying_background;//标题是否有覆盖色块 "true"
    /**
     * Width, height, rows and columns are numbers in meaning but are stored as strings. Any
     * arithmetic on them needs parsing, and the caller must handle a null or malformed value.
     */
    private String width;//图片宽
    private String height;//图片高
    private String rows;//layout行
    private String columns;// layout列
    private String title_desc;// title描述
    private String title_desc_link;// title描述链接

    private String method;// 判断是否需要查询

    private List<BannerVO> ocList;//广告图片集合:广告模块数据来源。
    private List<BannerVO> odList;//大图片list集合:大图片模块数据来源。
    private List<ActivityVO> acList;// 用户活动

    private FloorModelMapVO modelMap;//楼层模块：（包含模块List）


    public FloorVO() {
    }

    /**
     * Reads fields in the order writeToParcel writes them, ending with modelMap, method and
     * title_desc_link. A new field must go at the same position in both methods, or every later
     * read shifts onto the wrong data.
     */
    protected FloorVO(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.title_is_show = in.readString();
        this.type = in.readString();
        this.overlying_background = in.readString();
        this.width = in.readString();
        this.height = in.readString();
        this.rows = in.readString();
        this.columns = in.readString();
        this.title_desc = in.readString();
        // Both banner lists are allocated before readList fills them, so these fields are non-null
        // after unparceling. The BannerVO class loader lets readList rebuild the elements whose
        // classes writeList recorded.
        this.ocList = new ArrayList<>();
        in.readList(this.ocList, BannerVO.class.getClassLoader());
        this.odList = new ArrayList<>();
        in.readList(this.odList, BannerVO.class.getClassLoader());
        // Uses the typed form to match writeTypedList, so it depends on ActivityVO.CREATOR. It
        // gives null back when a null list was written.
        this.acList = in.createTypedArrayList(ActivityVO.CREATOR);
        // writeParcelable records the class of modelMap, so reading it back needs
        // FloorModelMapVO's class loader to find that class.
        this.modelMap = in.readParcelable(FloorModelMapVO.class.getClassLoader());
        this.method = in.readString();
        this.title_desc_link = in.readString();
    }

    /**
     * Object.clone copies field references only, so the copy shares ocList, odList, acList and
     * modelMap with the original. A change made to a list through one instance shows through the
     * other. Implementing Cloneable is what lets super.clone succeed instead of throwing.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.title_is_show);
        dest.writeString(this.type);
        dest.writeString(this.overlying_background);
        dest.writeString(this.width);
        dest.writeString(this.height);
        dest.writeString(this.rows);
        dest.writeString(this.columns);
        dest.writeString(this.title_desc);
        dest.writeList(this.ocList);
        dest.writeList(this.odList);
        dest.writeTypedList(this.acList);
        dest.writeParcelable(this.modelMap, flags);
        dest.writeString(this.method);
        dest.writeString(this.title_desc_link);
    }

    /**
     * The framework calls createFromParcel to rebuild a FloorVO and newArray when it needs a typed
     * array of them.
     */
    public static final Parcelable.Creator<FloorVO> CREATOR = new Parcelable.Creator<FloorVO>() {
        @Override
        public FloorVO createFromParcel(Parcel source) {
            return new FloorVO(source);
        }

        @Override
        public FloorVO[] newArray(int size) {
            return new FloorVO[size];
        }
    };

    public List<ActivityVO> getAcList() {
        return acList;
    }

    public String getColumns() {
        return columns;
    }

    public String getHeight() {
        return height;
    }

    public String getId() {
        return id;
    }

    public String getMethod() {
        return method;
    }

    public FloorModelMapVO getModelMap() {
        return modelMap;
    }

    /**
     * Returns the held list itself, so a caller that changes it changes this floor.
     */
    public List<BannerVO> getOcList() {
        return ocList;
    }

    public List<BannerVO> getOdList() {
        return odList;
    }

    public String getOverlying_background() {
        return overlying_background;
    }

    public String getRows() {
        return rows;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle_desc() {
        return title_desc;
    }

    public String getTitle_desc_link() {
        return title_desc_link;
    }

    public String getTitle_is_show() {
        return title_is_show;
    }

    public String getType() {
        return type;
    }

    public String getWidth() {
        return width;
    }

    public void setAcList(List<ActivityVO> acList) {
        this.acList = acList;
    }

    public void setColumns(String columns) {
        this.columns = columns;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setModelMap(FloorModelMapVO modelMap) {
        this.modelMap = modelMap;
    }

    public void setOcList(List<BannerVO> ocList) {
        this.ocList = ocList;
    }

    public void setOdList(List<BannerVO> odList) {
        this.odList = odList;
    }

    public void setOverlying_background(String overlying_background) {
        this.overlying_background = overlying_background;
    }

    public void setRows(String rows) {
        this.rows = rows;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitle_desc(String title_desc) {
        this.title_desc = title_desc;
    }

    public void setTitle_desc_link(String title_desc_link) {
        this.title_desc_link = title_desc_link;
    }

    public void setTitle_is_show(String title_is_show) {
        this.title_is_show = title_is_show;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWidth(String width) {
        this.width = width;
    }

}
