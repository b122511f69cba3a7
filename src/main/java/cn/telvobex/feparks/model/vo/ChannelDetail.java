/*
 * Models one channel post with its author, content, picture, praise and comment state, the
 * embedded comment and praise lists, and extra fields such as title, price, dates, address and
 * contact, and moves it between Android components as a Parcel. Most members are plain accessors;
 * a few carry logic: getPic trims the stored picture value to its first comma-separated entry, the
 * comment counter never goes below zero, and showPraise turns the click flag and praise flag into
 * a display code while resetting the click flag in one case. Parceling writes and reads every
 * field in one fixed order, including a typed comment list, a generic praise list and a Bitmap.
 */
package cn.telvobex.feparks.model.vo;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ChannelDetail implements Parcelable {
    private String id;// 内容ID
    private String content;// 内容
    /**
     * Praise state is a string, "1" or "0" as written by setPraise(boolean); getPraise and
     * showPraise read it.
     */
    private String isPraise;//是否被点赞：1已赞；0否
    private int clickNum;// 点击量
    private String inTime;// 发布时间
    /**
     * Starts as an empty string, so getPic on a fresh object returns "" rather than null.
     */
    private String pic = "";
    private String uid;
    private String easemobId;
    private String ulogourl;
    private String ugender;
    private String uname;
    /**
     * Kept separately from channelCommentList; nothing here ties it to the list size, so callers
     * adjust it with the add and cut methods.
     */
    private int channelCommentCount;// 回复数量
    /**
     * Both lists start empty, but the setters and unparceling can replace them, so they may become
     * null.
     */
    private ArrayList<ChannelComment> channelCommentList = new ArrayList<ChannelComment>();
    /**
     * restPraiseCount is an int and praiseCount a string; they are set separately and not derived
     * from each other or from channelPraiseList.
     */
    private int restPraiseCount;//点赞总数
    private ArrayList<ChannelPraise> channelPraiseList = new ArrayList<ChannelPraise>();
    private String praiseCount;
    private String channelId;// 所属频道id
    private String channelName;// 所属频道名称
    private String role;// 频道角色
    /**
     * Set through setClick; showPraise reads it and clears it in the clicked-and-praised case.
     */
    private boolean isClick;
    private String channelCreatePerson;
    private String swzlType;
    private String tzscPrice;
    private String tzscType;
    private String phone;
    private String title;
    private String introduce;
    private String beginDate;
    private String endDate;
    private String address;
    private String sponsor;
    private String contactWay;
    private String channelType;
    private String channelPic;
    private String pubPerson;

    private String synchronWeiBo;//朋友圈同步信息
    private String synchronWeiBoStatus;//朋友圈发表结果
    private String shareUrl;

    private Bitmap contentBitmap;
    private String uidForAns;//发布动态的人的uid

    public ChannelDetail() {
    }

    /**
     * Reads every field in the order writeToParcel writes them; a mismatch silently shifts values
     * into the wrong fields.
     */
    protected ChannelDetail(Parcel in) {
        id = in.readString();
        content = in.readString();
        isPraise = in.readString();
        clickNum = in.readInt();
        inTime = in.readString();
        pic = in.readString();
        uid = in.readString();
        easemobId = in.readString();
        ulogourl = in.readString();
        ugender = in.readString();
        uname = in.readString();
        channelCommentCount = in.readInt();
        // Returns null when the list was written as null, so a null comment list stays null after
        // the round trip.
        channelCommentList = in.createTypedArrayList(ChannelComment.CREATOR);
        restPraiseCount = in.readInt();
        // readList appends into an existing list, so a fresh one is created first; the
        // ChannelPraise class loader lets it find that type when rebuilding elements.
        channelPraiseList = new ArrayList<ChannelPraise>();
        in.readList(channelPraiseList, ChannelPraise.class.getClassLoader());
        praiseCount = in.readString();
        channelId = in.readString();
        channelName = in.readString();
        role = in.readString();
        // Any nonzero byte reads as true.
        isClick = in.readByte() != 0;
        channelCreatePerson = in.readString();
        swzlType = in.readString();
        tzscPrice = in.readString();
        tzscType = in.readString();
        phone = in.readString();
        title = in.readString();
        introduce = in.readString();
        beginDate = in.readString();
        endDate = in.readString();
        address = in.readString();
        sponsor = in.readString();
        contactWay = in.readString();
        channelType = in.readString();
        channelPic = in.readString();
        pubPerson = in.readString();
        synchronWeiBo = in.readString();
        synchronWeiBoStatus = in.readString();
        shareUrl = in.readString();
        // Reads back the Bitmap written by writeParcelable, using the Bitmap class loader; a null
        // bitmap comes back as null.
        contentBitmap = in.readParcelable(Bitmap.class.getClassLoader());
        uidForAns = in.readString();
    }

    /**
     * 频道回复数加1
     */
    public void AddChannelCommentCount() {
        // No upper bound; a count at Integer.MAX_VALUE would wrap to a negative number.
        channelCommentCount++;
    }

    /**
     * 频道回复数减一
     */
    public void cutChannelCommentCount() {
        // Floors the count at zero: calling this at 0 leaves 0, and at 3 gives 2.
        if (channelCommentCount > 0) {
            channelCommentCount--;
        }
    }

    public String getAddress() {
        return address;
    }

    public String getBeginDate() {
        return beginDate;
    }

    /**
     * 获取频道回复数量
     */
    public int getChannelCommentCount() {
        return channelCommentCount;
    }

    /**
     * 获取频道回复List
     */
    public ArrayList<ChannelComment> getChannelCommentList() {
        // Returns the live list, so changes by the caller show up in this object and in its next
        // parceling.
        return channelCommentList;
    }

    public String getChannelCreatePerson() {
        return channelCreatePerson;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getChannelPic() {
        return channelPic;
    }

    public ArrayList<ChannelPraise> getChannelPraiseList() {
        return channelPraiseList;
    }

    public String getChannelType() {
        return channelType;
    }

    public int getClickNum() {
        return clickNum;
    }

    public String getContactWay() {
        return contactWay;
    }

    public String getContent() {
        return content;
    }

    public Bitmap getContentBitmap() {
        return contentBitmap;
    }

    public String getEasemobId() {
        return easemobId;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getId() {
        return id;
    }

    public String getInTime() {
        return inTime;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getIsPraise() {
        return isPraise;
    }

    public String getPhone() {
        return phone;
    }

    public String getPic() {
        // Keeps only the text before the first comma and stores it back into pic, so the rest is
        // gone for later calls and for writeToParcel. For "a.jpg,b.jpg" the first call returns
        // "a.jpg" and pic becomes "a.jpg"; a value with no comma, or null, is returned unchanged.
        if (pic != null && pic.indexOf(",") != -1) {
            pic = pic.substring(0, pic.indexOf(","));
        }
        return pic;
    }

    public boolean getPraise() {
        // Only the exact string "1" counts as praised; "0", null or any other value gives false.
        return "1".equals(isPraise);
    }

    public String getPraiseCount() {
        return praiseCount;
    }

    public String getPubPerson() {
        return pubPerson;
    }

    public int getRestPraiseCount() {
        return restPraiseCount;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getSponsor() {
        return sponsor;
    }

    public String getSwzlType() {
        return swzlType;
    }

    public String getSynchronWeiBo() {
        return synchronWeiBo;
    }

    public String getSynchronWeiBoStatus() {
        return synchronWeiBoStatus;
    }

    public String getTitle() {
        return title;
    }

    public String getTzscPrice() {
        return tzscPrice;
    }

    public String getTzscType() {
        return tzscType;
    }

    public String getUgender() {
        return ugender;
    }

    public String getUid() {
        return uid;
    }

    public String getUidForAns() {
        return uidForAns;
    }

    public String getUlogourl() {
        return ulogourl;
    }

    public String getUname() {
        return uname;
    }

    public boolean isClick() {
        return isClick;
    }

    /**
     * 设置地址
     */
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * 设置开始时间
     */
    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    /**
     * 设置频道回复数量
     */
    public void setChannelCommentCount(int channelCommentCount) {
        this.channelCommentCount = channelCommentCount;
    }

    /**
     * 设置频道回复List
     */
    public void setChannelCommentList(ArrayList<ChannelComment> channelCommentList) {
        // Replaces the list reference without copying; passing null leaves getChannelCommentList
        // returning null.
        this.channelCommentList = channelCommentList;
    }

    /**
     * 设置所属频道创建人
     */
    public void setChannelCreatePerson(String channelCreatePerson) {
        this.channelCreatePerson = channelCreatePerson;
    }

    /**
     * 设置所属频道Id
     */
    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    /**
     * 设置所属频道名称
     */
    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    /**
     * 设置所属频道图片
     */
    public void setChannelPic(String channelPic) {
        this.channelPic = channelPic;
    }

    public void setChannelPraiseList(ArrayList<ChannelPraise> channelPraiseList) {
        this.channelPraiseList = channelPraiseList;
    }

    /**
     * 设置所属频道类型
     */
    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    /**
     * Sets the flag showPraise reads; with isPraise "1", setting it true makes the next showPraise
     * call return 0.
     */
    public void setClick(boolean isClick) {
        this.isClick = isClick;
    }

    public void setClickNum(int clickNum) {
        this.clickNum = clickNum;
    }

    /**
     * 设置联系方式
     */
    public void setContactWay(String contactWay) {
        this.contactWay = contactWay;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentBitmap(Bitmap contentBitmap) {
        this.contentBitmap = contentBitmap;
    }

    public void setEasemobId(String easemobId) {
        this.easemobId = easemobId;
    }

    /**
     * 设置结束时间
     */
    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

    /**
     * 设置简介
     */
    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setIsPraise(String isPraise) {
        this.isPraise = isPraise;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    /**
     * Stores the raw string, same as setIsPraise.
     */
    public void setPraise(String isPraise) {
        this.isPraise = isPraise;
    }

    /**
     * Encodes the flag as "1" or "0", the two values showPraise and getPraise test.
     */
    public void setPraise(boolean isPraise) {
        if (isPraise) {
            this.isPraise = "1";
        } else {
            this.isPraise = "0";
        }
    }

    public void setPraiseCount(String praiseCount) {
        this.praiseCount = praiseCount;
    }

    public void setPubPerson(String pubPerson) {
        this.pubPerson = pubPerson;
    }

    /**
     * 设置频道点赞数
     */
    public void setRestPraiseCount(int restPraiseCount) {
        this.restPraiseCount = restPraiseCount;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * 设置主办方
     */
    public void setSponsor(String sponsor) {
        this.sponsor = sponsor;
    }

    public void setSwzlType(String swzlType) {
        this.swzlType = swzlType;
    }

    public void setSynchronWeiBo(String synchronWeiBo) {
        this.synchronWeiBo = synchronWeiBo;
    }

    /**
     * 设置朋友圈发表结果
     */
    public void setSynchronWeiBoStatus(String synchronWeiBoStatus) {
        this.synchronWeiBoStatus = synchronWeiBoStatus;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTzscPrice(String tzscPrice) {
        this.tzscPrice = tzscPrice;
    }

    public void setTzscType(String tzscType) {
        this.tzscType = tzscType;
    }

    public void setUgender(String ugender) {
        this.ugender = ugender;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * 设置发布动态的人的uid
     */
    public void setUidForAns(String uidForAns) {
        this.uidForAns = uidForAns;
    }

    public void setUlogourl(String ulogourl) {
        this.ulogourl = ulogourl;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    /**
     * 根据点击状态和点赞状态返回点赞显示方式，已点击且已赞时复位点击状态
     */
    public int showPraise() {
        // isPraise must not be null, since every branch calls equals on it. Results: clicked and
        // praised gives 0 and clears isClick, so the next call returns 1; unclicked and praised
        // gives 1; praise "0" gives 2 whatever the click flag; any other praise value gives 3.
        if (isClick && isPraise.equals("1")) {
            isClick = !isClick;
            return 0;
        } else if (!isClick && isPraise.equals("1")) {
            return 1;
        } else if (!isClick && isPraise.equals("0")) {
            return 2;
        } else if (isClick && isPraise.equals("0")) {
            return 2;
        } else {
            return 3;
        }
    }

    /*
     * -------------------------------------Parcelable implementation----------
	 * -----------------------------------------------------------------
	 */
    public static final Creator<ChannelDetail> CREATOR = new Creator<ChannelDetail>() {
        @Override
        public ChannelDetail createFromParcel(Parcel source) {
            return new ChannelDetail(source);
        }

        @Override
        public ChannelDetail[] newArray(int size) {
            return new ChannelDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(content);
        dest.writeString(isPraise);
        dest.writeInt(clickNum);
        dest.writeString(inTime);
        dest.writeString(pic);
        dest.writeString(uid);
        dest.writeString(easemobId);
        dest.writeString(ulogourl);
        dest.writeString(ugender);
        dest.writeString(uname);
        dest.writeInt(channelCommentCount);
        // Writes a count and then each ChannelComment through its own writeToParcel, matching
        // createTypedArrayList with ChannelComment.CREATOR on read.
        dest.writeTypedList(channelCommentList);
        dest.writeInt(restPraiseCount);
        // writeList writes each element with its type tag, matching readList in the constructor.
        dest.writeList(channelPraiseList);
        dest.writeString(praiseCount);
        dest.writeString(channelId);
        dest.writeString(channelName);
        dest.writeString(role);
        dest.writeByte((byte) (isClick ? 1 : 0));
        dest.writeString(channelCreatePerson);
        dest.writeString(swzlType);
        dest.writeString(tzscPrice);
        dest.writeString(tzscType);
        dest.writeString(phone);
        dest.writeString(title);
        dest.writeString(introduce);
        dest.writeString(beginDate);
        dest.writeString(endDate);
        dest.writeString(address);
        dest.writeString(sponsor);
        dest.writeString(contactWay);
        dest.writeString(channelType);
        dest.writeString(channelPic);
        dest.writeString(pubPerson);
        dest.writeString(synchronWeiBo);
        dest.writeString(synchronWeiBoStatus);
        dest.writeString(shareUrl);
        // Flags 0 means no special write options; a null bitmap is written as a null marker.
        dest.writeParcelable(contentBitmap, 0);
        dest.writeString(uidForAns);
    }
}
