/*
 * Holds one bus ticket as sixteen strings, covering ids, order and travel dates, sites, status,
 * location display and map URL, free and change flags, QR code, car start time and car number. It
 * carries the ticket between components through Parcels. The protected constructor reads the
 * fields in exactly the sequence writeToParcel writes them. Because this class has the most
 * fields, a single missed or swapped line shifts every value after it. For example, dropping the
 * read of map_location_url would put start_site's value into map_location_url, and so on down the
 * list. Flags such as is_free and is_change are plain strings that callers must compare or parse
 * themselves.
 */
package cn.telvobex.feparks.model.vo.bus;

import android.os.Parcel;
import android.os.Parcelable;

public class BusTicketVO implements Parcelable {
    private String id;
    private String order_date;
    private String bc_id;
    private String start_date;
    private String map_location_url;
    private String start_site;
    private String end_site;
    private String end_date;
    private String status;
    private String show_location;
    private String line_id;
    private String is_free;
    private String is_change;
    private String qrcode;
    private String car_start_time;
    private String car_no;

    public BusTicketVO() {
    }

    /**
     * Sixteen reads, in declaration order from id to car_no, mirroring the sixteen writes in
     * writeToParcel.
     */
    protected BusTicketVO(Parcel in) {
        id = in.readString();
        order_date = in.readString();
        bc_id = in.readString();
        start_date = in.readString();
        map_location_url = in.readString();
        start_site = in.readString();
        end_site = in.readString();
        end_date = in.readString();
        status = in.readString();
        show_location = in.readString();
        line_id = in.readString();
        is_free = in.readString();
        is_change = in.readString();
        qrcode = in.readString();
        car_start_time = in.readString();
        car_no = in.readString();
    }

    public String getBc_id() {
        return bc_id;
    }

    public String getCar_no() {
        return car_no;
    }

    public String getCar_start_time() {
        return car_start_time;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getEnd_site() {
        return end_site;
    }

    public String getId() {
        return id;
    }

    public String getIs_change() {
        return is_change;
    }

    public String getIs_free() {
        return is_free;
    }

    public String getLine_id() {
        return line_id;
    }

    public String getMap_location_url() {
        return map_location_url;
    }

    public String getOrder_date() {
        return order_date;
    }

    public String getQrcode() {
        return qrcode;
    }

    public String getShow_location() {
        return show_location;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getStart_site() {
        return start_site;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Must stay public, static and named CREATOR so the framework can rebuild tickets from
     * Parcels.
     */
    public static final Creator<BusTicketVO> CREATOR = new Creator<BusTicketVO>() {
        @Override
        public BusTicketVO createFromParcel(Parcel in) {
            return new BusTicketVO(in);
        }

        @Override
        public BusTicketVO[] newArray(int size) {
            return new BusTicketVO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in declaration order. Any new field must be added at the same position here and
        // in the constructor.
        dest.writeString(id);
        dest.writeString(order_date);
        dest.writeString(bc_id);
        dest.writeString(start_date);
        dest.writeString(map_location_url);
        dest.writeString(start_site);
        dest.writeString(end_site);
        dest.writeString(end_date);
        dest.writeString(status);
        dest.writeString(show_location);
        dest.writeString(line_id);
        dest.writeString(is_free);
        dest.writeString(is_change);
        dest.writeString(qrcode);
        dest.writeString(car_start_time);
        dest.writeString(car_no);
    }
}
