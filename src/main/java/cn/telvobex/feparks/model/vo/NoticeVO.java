/*
 * A notice of eight strings that can be passed as a Parcelable and copied into a NewsVO by
 * transform2NewsVO. isRead and viewCount have setters so they can change after the notice is
 * built, while the rest stay as first set. The Parcel constructor and writeToParcel keep one
 * shared field order.
 */
package cn.telvobex.feparks.model.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class NoticeVO implements Parcelable {
    private String title;
    private String viewCount;
    private String content;
    private String publishtime;
    private String typename;
    private String isRead;
    private String id;
    private String contenturl;

    public NoticeVO() {
    }

    /**
     * Order matches writeToParcel: title, viewCount, content, publishtime, typename, isRead, id,
     * contenturl; changing one side alone shifts every later field.
     */
    protected NoticeVO(Parcel in) {
        title = in.readString();
        viewCount = in.readString();
        content = in.readString();
        publishtime = in.readString();
        typename = in.readString();
        isRead = in.readString();
        id = in.readString();
        contenturl = in.readString();
    }

    public String getContent() {
        return content;
    }

    public String getIsRead() {
        return isRead;
    }

    public String getPublishtime() {
        return publishtime;
    }

    public String getTitle() {
        return title;
    }

    public String getTypename() {
        return typename;
    }

    public String getViewCount() {
        return viewCount;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

    /**
     * The detail screen opens news items, so a notice is copied into a NewsVO with the fields that
     * screen and the list read.
     */
    public NewsVO transform2NewsVO() {
        // The NewsVO is a separate object: viewCount is not copied, and a later setIsRead on this
        // notice does not reach a NewsVO already made.
        NewsVO newsVO = new NewsVO();
        newsVO.setId(id);
        newsVO.setTitle(title);
        newsVO.setContent(content);
        newsVO.setContenturl(contenturl);
        newsVO.setPublishtime(publishtime);
        newsVO.setTypename(typename);
        newsVO.setIsRead(isRead);
        return newsVO;
    }

    public static final Creator<NoticeVO> CREATOR = new Creator<NoticeVO>() {
        @Override
        public NoticeVO createFromParcel(Parcel in) {
            return new NoticeVO(in);
        }

        @Override
        public NoticeVO[] newArray(int size) {
            return new NoticeVO[size];
        }
    };

    /**
     * 0 since no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(viewCount);
        dest.writeString(content);
        dest.writeString(publishtime);
        dest.writeString(typename);
        dest.writeString(isRead);
        dest.writeString(id);
        dest.writeString(contenturl);
    }
}
