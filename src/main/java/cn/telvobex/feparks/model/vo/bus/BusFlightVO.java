/*
 * Holds one record of string fields that is passed between Android components as a Parcelable and
 * turned into display text. The Parcel constructor and writeToParcel must handle the fields in the
 * same order, and CREATOR rebuilds instances through that constructor. Besides plain accessors,
 * getIsNoOrderLine and getOrderTip derive a flag and a price label from the coded values in
 * is_free, buying_type and discount_type.
 */
package cn.telvobex.feparks.model.vo.bus;

import android.os.Parcel;
import android.os.Parcelable;

import cn.telvobex.support.utils.StringUtils;

public class BusFlightVO implements Parcelable {


  /**
   * All fields are kept as strings, prices and codes included, so the checks below compare strings
   * such as "1" or "2" rather than numbers.
   */
  private String id;
  private String line_name;
  private String line_id;
  private String end_date;
  private String start_date;
  private String bc_name;
  private String ticket;
  private String discount_type;
  private String cost_price;
  private String discount_price;
  private String content_url;
  private String price_desc;
  private String map_location_url;
  private String is_free;
  private String buying_type;

  /**
   * Leaves every field null until the setters fill it.
   */
  public BusFlightVO() {

  }


  /**
   * Reads the fields in exactly the order writeToParcel writes them; a field added, removed or
   * moved in one place must change the same way in the other, or later values land in the wrong
   * fields.
   */
  protected BusFlightVO(Parcel in) {
    id = in.readString();
    line_name = in.readString();
    line_id = in.readString();
    end_date = in.readString();
    start_date = in.readString();
    bc_name = in.readString();
    ticket = in.readString();
    discount_type = in.readString();
    cost_price = in.readString();
    discount_price = in.readString();
    content_url = in.readString();
    price_desc = in.readString();
    map_location_url = in.readString();
    is_free = in.readString();
    buying_type = in.readString();
  }

  @Override
  public int describeContents() {
    // Zero means the parcel holds no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id);
    dest.writeString(line_name);
    dest.writeString(line_id);
    dest.writeString(end_date);
    dest.writeString(start_date);
    dest.writeString(bc_name);
    dest.writeString(ticket);
    dest.writeString(discount_type);
    dest.writeString(cost_price);
    dest.writeString(discount_price);
    dest.writeString(content_url);
    dest.writeString(price_desc);
    dest.writeString(map_location_url);
    dest.writeString(is_free);
    dest.writeString(buying_type);
  }

  /**
   * Android looks up this static field by the name CREATOR to rebuild instances from a Parcel and
   * to size arrays of them.
   */
  public static final Creator<BusFlightVO> CREATOR = new Creator<BusFlightVO>() {
    @Override
    public BusFlightVO createFromParcel(Parcel in) {
      return new BusFlightVO(in);
    }

    @Override
    public BusFlightVO[] newArray(int size) {
      return new BusFlightVO[size];
    }
  };

  public String getBc_name() {
    return bc_name;
  }

  public String getBuying_type() {
    return buying_type;
  }

  public String getContent_url() {
    return content_url;
  }

  public String getCost_price() {
    return cost_price;
  }

  public String getDiscount_price() {
    return discount_price;
  }

  public String getDiscount_type() {
    return discount_type;
  }

  public String getEnd_date() {
    return end_date;
  }

  public String getId() {
    return id;
  }

  public boolean getIsNoOrderLine() {
    // True when is_free is "2" or buying_type is "0"; the constants sit on the left of equals, so
    // null fields simply give false.
    return "2".equals(is_free) || "0".equals(buying_type) ? true : false;
  }

  public String getIs_free() {
    return is_free;
  }

  public String getLine_id() {
    return line_id;
  }

  public String getLine_name() {
    return line_name;
  }


  public String getMap_location_url() {
    return map_location_url;
  }

  public String getOrderTip() {
    // Checks run in order and the first match wins: is_free "1" and "2" give fixed text and ignore
    // the price fields entirely, then discount_type "2" selects discount_price, while "1" and any
    // other value use cost_price.
    String resultString = "";
    if ("1".equals(is_free)) {
      resultString = "免费";
    } else if ("2".equals(is_free)) {
      resultString = "会员乘坐";
    } else if ("1".equals(discount_type)) {
      // For example cost_price "12" with price_desc "/trip" yields "¥12/trip"; when StringUtils
      // reports price_desc empty, only the currency sign and price remain.
      resultString = "¥" + cost_price + (StringUtils.isEmpty(price_desc) ? "" : price_desc);
    } else if ("2".equals(discount_type)) {
      // With is_free "0", discount_type "2" and discount_price "8", the label is "¥8" plus any
      // price_desc.
      resultString = "¥" + discount_price + (StringUtils.isEmpty(price_desc) ? "" :
        price_desc);
    } else {
      // The fallback matches the discount_type "1" branch, so an unknown or null discount_type
      // still shows cost_price.
      resultString = "¥" + cost_price + (StringUtils.isEmpty(price_desc) ? "" : price_desc);
    }

    return resultString;
  }

  public String getPrice_desc() {
    return price_desc;
  }

  public String getStart_date() {
    return start_date;
  }

  public String getTicket() {
    return ticket;
  }

  public void setBc_name(String bc_name) {
    this.bc_name = bc_name;
  }

  public void setBuying_type(String buying_type) {
    this.buying_type = buying_type;
  }

  public void setContent_url(String content_url) {
    this.content_url = content_url;
  }

  public void setCost_price(String cost_price) {
    this.cost_price = cost_price;
  }

  public void setDiscount_price(String discount_price) {
    this.discount_price = discount_price;
  }

  public void setDiscount_type(String discount_type) {
    this.discount_type = discount_type;
  }

  public void setEnd_date(String end_date) {
    this.end_date = end_date;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setIs_free(String is_free) {
    this.is_free = is_free;
  }

  public void setLine_id(String line_id) {
    this.line_id = line_id;
  }

  public void setLine_name(String line_name) {
    this.line_name = line_name;
  }

  public void setMap_location_url(String map_location_url) {
    this.map_location_url = map_location_url;
  }

  public void setPrice_desc(String price_desc) {
    this.price_desc = price_desc;
  }

  public void setStart_date(String start_date) {
    this.start_date = start_date;
  }

  public void setTicket(String ticket) {
    this.ticket = ticket;
  }
}
