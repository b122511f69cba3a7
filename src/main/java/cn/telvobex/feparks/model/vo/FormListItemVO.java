/*
 * One row of a form list, eight String fields that can be passed between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel share one field order, and CREATOR uses
 * that constructor to unpack. Only dataid and form_id have setters, so those two can be changed
 * after the item is built.
 */
package cn.telvobex.feparks.model.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class FormListItemVO implements Parcelable {
    private String title;
    private String spflag;
    private String level;
    private String dataid;
    private String form_id;
    private String cid;
    private String menu_id;
    private String createTime;

    public FormListItemVO() {
    }

    /**
     * Reads title, spflag, level, dataid, form_id, cid, menu_id, createTime in the order
     * writeToParcel writes them; changing one side alone shifts every later value.
     */
    protected FormListItemVO(Parcel in) {
        title = in.readString();
        spflag = in.readString();
        level = in.readString();
        dataid = in.readString();
        form_id = in.readString();
        cid = in.readString();
        menu_id = in.readString();
        createTime = in.readString();
    }

    public String getCid() {
        return cid;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDataid() {
        return dataid;
    }

    public String getForm_id() {
        return form_id;
    }

    public String getLevel() {
        return level;
    }

    public String getMenu_id() {
        return menu_id;
    }

    public String getSpflag() {
        return spflag;
    }

    public String getTitle() {
        return title;
    }

    public void setDataid(String dataid) {
        this.dataid = dataid;
    }

    public void setForm_id(String form_id) {
        this.form_id = form_id;
    }

    /**
     * Android looks up this static field by name when unpacking, so its name and modifiers must
     * stay as they are.
     */
    public static final Creator<FormListItemVO> CREATOR = new Creator<FormListItemVO>() {
        @Override
        public FormListItemVO createFromParcel(Parcel in) {
            return new FormListItemVO(in);
        }

        @Override
        public FormListItemVO[] newArray(int size) {
            return new FormListItemVO[size];
        }
    };

    /**
     * 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(spflag);
        dest.writeString(level);
        dest.writeString(dataid);
        dest.writeString(form_id);
        dest.writeString(cid);
        dest.writeString(menu_id);
        dest.writeString(createTime);
    }
}
