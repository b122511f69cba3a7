/*
 * Carries one entry of a site list as seven nullable strings and moves it across Parcels, with the
 * Parcel constructor reading in the order writeToParcel writes; BusLineVO reads and writes lists
 * of these through its CREATOR.
 */
package cn.telvobex.feparks.model.vo.bus;

import android.os.Parcel;
import android.os.Parcelable;

public class BusLineSiteVO implements Parcelable {
  private String id;
  private String line_id;
  private String site_name;
  private String expect_time;
  private String in_station;
  private String in_middle;
  private String arrive_time;

  /**
   * All fields stay null until set.
   */
  public BusLineSiteVO() {

  }


  /**
   * Field order here must mirror writeToParcel exactly, since a Parcel stores values by position
   * and not by name.
   */
  protected BusLineSiteVO(Parcel in) {
    id = in.readString();
    line_id = in.readString();
    site_name = in.readString();
    expect_time = in.readString();
    in_station = in.readString();
    in_middle = in.readString();
    arrive_time = in.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id);
    dest.writeString(line_id);
    dest.writeString(site_name);
    dest.writeString(expect_time);
    dest.writeString(in_station);
    dest.writeString(in_middle);
    dest.writeString(arrive_time);
  }

  /**
   * This static CREATOR is what Parcel.createTypedArrayList uses to build each element, as
   * BusLineVO does for its siteList.
   */
  public static final Creator<BusLineSiteVO> CREATOR = new Creator<BusLineSiteVO>() {
    @Override
    public BusLineSiteVO createFromParcel(Parcel in) {
      return new BusLineSiteVO(in);
    }

    @Override
    public BusLineSiteVO[] newArray(int size) {
      return new BusLineSiteVO[size];
    }
  };

  /**
   * Time and flag values are returned as raw strings with no parsing or validation.
   */
  public String getArrive_time() {
    return arrive_time;
  }

  public String getExpect_time() {
    return expect_time;
  }

  public String getId() {
    return id;
  }

  public String getIn_middle() {
    return in_middle;
  }

  public String getIn_station() {
    return in_station;
  }

  public String getLine_id() {
    return line_id;
  }

  public String getSite_name() {
    return site_name;
  }

  public void setArrive_time(String arrive_time) {
    this.arrive_time = arrive_time;
  }

  public void setExpect_time(String expect_time) {
    this.expect_time = expect_time;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setIn_middle(String in_middle) {
    this.in_middle = in_middle;
  }

  public void setIn_station(String in_station) {
    this.in_station = in_station;
  }

  public void setLine_id(String line_id) {
    this.line_id = line_id;
  }

  public void setSite_name(String site_name) {
    this.site_name = site_name;
  }
}
