/*
 * Carries one news list item and makes it a Parcelable so it can be handed to other screens. An
 * item has a title, a type and type name, an external link, an image address, a publish time,
 * local content, share and read flags and a list of attachments. The Parcel constructor reads the
 * eleven fields in the order writeToParcel writes them, ending with the attachment list.
 */
package cn.telvobex.feparks.model.vo;

import android.os.Parcel;
import android.os.Parcelable;

import cn.telvobex.support.download.bean.Attachment;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻列表Item信息
 */

public class NewsVO implements Parcelable {

    private String id;
    private String title;//标题
    private String type;//类型
    private String typename;//类型名称
    /**
     * contenturl and content are both kept and parcelled, and neither is derived from the other
     * here.
     */
    private String contenturl;//外链
    private String img;//网络图片地址
    private String publishtime;//发布时间
    private String content;//本地新闻内容
    /**
     * isShare and isRead are strings; isRead holds "true" or "false". Compare them as text rather
     * than parsing them.
     */
    private String isShare;//是否可以分享
    private String isRead;//是否已读：true:已读；false:未读
    private List<Attachment> attachmentList;//附件

    public NewsVO() {
    }


    /**
     * Reads the scalar fields first and then the attachment list, mirroring writeToParcel exactly.
     * A mismatch would shift every read that follows it.
     */
    protected NewsVO(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.type = in.readString();
        this.typename = in.readString();
        this.contenturl = in.readString();
        this.img = in.readString();
        this.publishtime = in.readString();
        this.content = in.readString();
        this.isShare = in.readString();
        this.isRead = in.readString();
        // The list is allocated before readList fills it, so attachmentList is non-null after
        // unparceling. Attachment's class loader lets readList rebuild the elements whose classes
        // writeList recorded.
        this.attachmentList = new ArrayList<>();
        in.readList(this.attachmentList,Attachment.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.type);
        dest.writeString(this.typename);
        dest.writeString(this.contenturl);
        dest.writeString(this.img);
        dest.writeString(this.publishtime);
        dest.writeString(this.content);
        dest.writeString(this.isShare);
        dest.writeString(this.isRead);
        // writeList writes each element by its runtime type, so every element must be a value that
        // Parcel.writeValue can handle.
        dest.writeList(this.attachmentList);
    }

    public static final Creator<NewsVO> CREATOR = new Creator<NewsVO>() {
        @Override
        public NewsVO createFromParcel(Parcel source) {
            return new NewsVO(source);
        }

        @Override
        public NewsVO[] newArray(int size) {
            return new NewsVO[size];
        }
    };

    /**
     * Returns the held list itself, so changes made by the caller affect this item.
     */
    public List<Attachment> getAttachmentList() {
        return attachmentList;
    }

    public String getContent() {
        return content;
    }

    public String getContenturl() {
        return contenturl;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getIsRead() {
        return isRead;
    }

    public String getIsShare() {
        return isShare;
    }

    public String getPublishtime() {
        return publishtime;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getTypename() {
        return typename;
    }

    public void setAttachmentList(List<Attachment> attachmentList) {
        this.attachmentList = attachmentList;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContenturl(String contenturl) {
        this.contenturl = contenturl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public void setIsShare(String isShare) {
        this.isShare = isShare;
    }

    public void setPublishtime(String publishtime) {
        this.publishtime = publishtime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

}
