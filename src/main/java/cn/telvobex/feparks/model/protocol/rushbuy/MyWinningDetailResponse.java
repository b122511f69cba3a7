/*
 * Holds twenty string fields describing one won item and lets it travel between Android components
 * as a Parcelable. writeToParcel writes the fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order. The two must stay in step: adding,
 * removing or reordering a field in one without the other shifts every later value into the wrong
 * field.
 */
package cn.telvobex.feparks.model.protocol.rushbuy;

import android.os.Parcel;
import android.os.Parcelable;

import cn.telvobex.support.http.base.Response;

public class MyWinningDetailResponse extends Response implements Parcelable {
    private String imgs;
    private String has_exchange;
    private String periods;
    private String title;
    private String lottery_num;
    private String id;
    private String consum_type;
    private String address_id;
    private String end_date;
    private String before_date;
    private String join_count;
    private String is_join_count;
    private String wid;
    private String leaveDesc;
    private String qrcode;
    private String exchange_info;
    private String share_title;
    private String share_url;
    private String share_content;
    private String cashDesc;

    /**
     * Leaves every field null; the parcel path uses the other constructor instead.
     */
    public MyWinningDetailResponse() {
    }

    /**
     * Reads the strings in exactly the order writeToParcel writes them, imgs first and cashDesc
     * last; readString gives back null where null was written, so unset fields stay null after the
     * round trip.
     */
    protected MyWinningDetailResponse(Parcel in) {
        imgs = in.readString();
        has_exchange = in.readString();
        periods = in.readString();
        title = in.readString();
        lottery_num = in.readString();
        id = in.readString();
        consum_type = in.readString();
        address_id = in.readString();
        end_date = in.readString();
        before_date = in.readString();
        join_count = in.readString();
        is_join_count = in.readString();
        wid = in.readString();
        leaveDesc = in.readString();
        qrcode = in.readString();
        exchange_info = in.readString();
        share_title = in.readString();
        share_url = in.readString();
        share_content = in.readString();
        cashDesc = in.readString();
    }

    public String getAddress_id() {
        return address_id;
    }

    public String getBefore_date() {
        return before_date;
    }

    public String getCashDesc() {
        return cashDesc;
    }

    public String getConsum_type() {
        return consum_type;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getExchange_info() {
        return exchange_info;
    }

    /**
     * has_exchange is a string flag, so callers compare its text rather than test a boolean.
     */
    public String getHas_exchange() {
        return has_exchange;
    }

    public String getId() {
        return id;
    }

    public String getImgs() {
        return imgs;
    }

    public String getIs_join_count() {
        return is_join_count;
    }

    public String getJoin_count() {
        return join_count;
    }

    public String getLeaveDesc() {
        return leaveDesc;
    }

    public String getLottery_num() {
        return lottery_num;
    }

    public String getPeriods() {
        return periods;
    }

    public String getQrcode() {
        return qrcode;
    }

    public String getShare_content() {
        return share_content;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getTitle() {
        return title;
    }

    public String getWid() {
        return wid;
    }

    /**
     * Android looks up this factory by the name CREATOR to rebuild objects from a parcel; newArray
     * only allocates an array of the given size, filled with nulls.
     */
    public static final Creator<MyWinningDetailResponse> CREATOR = new Creator<MyWinningDetailResponse>() {
        @Override
        public MyWinningDetailResponse createFromParcel(Parcel in) {
            return new MyWinningDetailResponse(in);
        }

        @Override
        public MyWinningDetailResponse[] newArray(int size) {
            return new MyWinningDetailResponse[size];
        }
    };

    /**
     * Returns 0 because only strings are written, no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only the fields declared in this class, in the order the Parcel constructor reads
     * them; nothing from Response is written, and flags is ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imgs);
        dest.writeString(has_exchange);
        dest.writeString(periods);
        dest.writeString(title);
        dest.writeString(lottery_num);
        dest.writeString(id);
        dest.writeString(consum_type);
        dest.writeString(address_id);
        dest.writeString(end_date);
        dest.writeString(before_date);
        dest.writeString(join_count);
        dest.writeString(is_join_count);
        dest.writeString(wid);
        dest.writeString(leaveDesc);
        dest.writeString(qrcode);
        dest.writeString(exchange_info);
        dest.writeString(share_title);
        dest.writeString(share_url);
        dest.writeString(share_content);
        dest.writeString(cashDesc);
    }
}
