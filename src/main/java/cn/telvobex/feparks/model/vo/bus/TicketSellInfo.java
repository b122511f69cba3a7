/*
 * Holds ticket sale information for one date: the ticket count, a discount flag and a discount
 * price. It passes this between components through Parcels. The constructor and writeToParcel
 * share the order date, tickets, is_discount, discount_price. Every value is a string, so callers
 * parse counts and prices themselves.
 */
package cn.telvobex.feparks.model.vo.bus;

import android.os.Parcel;
import android.os.Parcelable;

public class TicketSellInfo implements Parcelable {
    private String date;
    private String tickets;
    private String is_discount;
    private String discount_price;

    public TicketSellInfo() {
    }

    /**
     * Reads the four strings in the same order writeToParcel writes them; a mismatch would swap
     * values such as the flag and the price.
     */
    protected TicketSellInfo(Parcel in) {
        date = in.readString();
        tickets = in.readString();
        is_discount = in.readString();
        discount_price = in.readString();
    }

    public String getDate() {
        return date;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public String getIs_discount() {
        return is_discount;
    }

    public String getTickets() {
        return tickets;
    }

    public static final Creator<TicketSellInfo> CREATOR = new Creator<TicketSellInfo>() {
        @Override
        public TicketSellInfo createFromParcel(Parcel in) {
            return new TicketSellInfo(in);
        }

        @Override
        public TicketSellInfo[] newArray(int size) {
            return new TicketSellInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must match the constructor's read order.
        dest.writeString(date);
        dest.writeString(tickets);
        dest.writeString(is_discount);
        dest.writeString(discount_price);
    }
}
