/*
 * Groups one line's string attributes with two nested lists, BusFlightVO entries in bcList and
 * BusLineSiteVO entries in siteList, plus three boolean flags, and carries the whole tree across a
 * Parcel. writeToParcel writes the strings, then both lists through writeTypedList, then the
 * booleans as single bytes, and the Parcel constructor reads them back in the same order using
 * each element type's CREATOR. The flags are only stored and returned here; nothing in this class
 * sets them from the other fields.
 */
package cn.telvobex.feparks.model.vo.bus;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BusLineVO implements Parcelable {

  private String id;
  private String line_name;
  private String start_site;
  private String end_site;
  private String total_fee;
  private String open_type;
  private String vote_count;
  private String is_vote;
  private String is_jb;
  private String question_link;

  /**
   * The boolean flags are not derived from bcList or siteList; callers set them, and each survives
   * parceling as one byte.
   */
  private boolean isFirstPreOpenLine;

  /**
   * Either list may be null, both when never set and after a round trip of a null list, since
   * writeTypedList marks a null list and createTypedArrayList returns null for it.
   */
  private List<BusFlightVO> bcList;


  private List<BusLineSiteVO> siteList;
  //是否存在优惠班次
  private boolean isHasDiscountBusFight;

  private boolean isSuggest;

  public boolean isSuggest() {
    return isSuggest;
  }

  public void setSuggest(boolean isSuggest) {
    this.isSuggest = isSuggest;
  }

  public BusLineVO() {

  }


  /**
   * Lists are read after the ten strings and before the three flag bytes; reading a flag before
   * the lists would misparse everything after it.
   */
  protected BusLineVO(Parcel in) {
    id = in.readString();
    line_name = in.readString();
    start_site = in.readString();
    end_site = in.readString();
    total_fee = in.readString();
    open_type = in.readString();
    vote_count = in.readString();
    is_vote = in.readString();
    is_jb = in.readString();
    question_link = in.readString();
    bcList = in.createTypedArrayList(BusFlightVO.CREATOR);
    siteList = in.createTypedArrayList(BusLineSiteVO.CREATOR);
    // Any nonzero byte reads as true, matching the 1 or 0 that writeToParcel stores.
    isFirstPreOpenLine = in.readByte() != 0;
    isHasDiscountBusFight = in.readByte() != 0;
    isSuggest = in.readByte() != 0;
  }

  public boolean isFirstPreOpenLine() {
    return isFirstPreOpenLine;
  }

  public void setFirstPreOpenLine(boolean isFirstPreOpenLine) {
    this.isFirstPreOpenLine = isFirstPreOpenLine;
  }

  public boolean isHasDiscountBusFight() {
    return isHasDiscountBusFight;
  }

  public void setHasDiscountBusFight(boolean isHasDiscountBusFight) {
    this.isHasDiscountBusFight = isHasDiscountBusFight;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id);
    dest.writeString(line_name);
    dest.writeString(start_site);
    dest.writeString(end_site);
    dest.writeString(total_fee);
    dest.writeString(open_type);
    dest.writeString(vote_count);
    dest.writeString(is_vote);
    dest.writeString(is_jb);
    dest.writeString(question_link);
    // Each element is written through its own writeToParcel, so a field change in BusFlightVO or
    // BusLineSiteVO changes this parcel's layout too.
    dest.writeTypedList(bcList);
    dest.writeTypedList(siteList);
    dest.writeByte((byte) (isFirstPreOpenLine ? 1 : 0));
    dest.writeByte((byte) (isHasDiscountBusFight ? 1 : 0));
    dest.writeByte((byte) (isSuggest ? 1 : 0));
  }

  public static final Creator<BusLineVO> CREATOR = new Creator<BusLineVO>() {
    @Override
    public BusLineVO createFromParcel(Parcel in) {
      return new BusLineVO(in);
    }

    @Override
    public BusLineVO[] newArray(int size) {
      return new BusLineVO[size];
    }
  };

  /**
   * Returns the stored list itself, so changes the caller makes to it show up in this object.
   */
  public List<BusFlightVO> getBcList() {
    return bcList;
  }

  public String getEnd_site() {
    return end_site;
  }

  public String getId() {
    return id;
  }

  public String getIs_jb() {
    return is_jb;
  }

  public String getIs_vote() {
    return is_vote;
  }

  public String getLine_name() {
    return line_name;
  }

  public String getOpen_type() {
    return open_type;
  }

  public String getQuestion_link() {
    return question_link;
  }

  public List<BusLineSiteVO> getSiteList() {
    return siteList;
  }

  public String getStart_site() {
    return start_site;
  }

  public String getTotal_fee() {
    return total_fee;
  }

  public String getVote_count() {
    return vote_count;
  }

  public void setBcList(List<BusFlightVO> bcList) {
    this.bcList = bcList;
  }

  public void setEnd_site(String end_site) {
    this.end_site = end_site;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setIs_jb(String is_jb) {
    this.is_jb = is_jb;
  }

  public void setIs_vote(String is_vote) {
    this.is_vote = is_vote;
  }

  public void setLine_name(String line_name) {
    this.line_name = line_name;
  }

  public void setOpen_type(String open_type) {
    this.open_type = open_type;
  }

  public void setQuestion_link(String question_link) {
    this.question_link = question_link;
  }

  public void setSiteList(List<BusLineSiteVO> siteList) {
    this.siteList = siteList;
  }

  public void setStart_site(String start_site) {
    this.start_site = start_site;
  }

  public void setTotal_fee(String total_fee) {
    this.total_fee = total_fee;
  }

  public void setVote_count(String vote_count) {
    this.vote_count = vote_count;
  }
}
