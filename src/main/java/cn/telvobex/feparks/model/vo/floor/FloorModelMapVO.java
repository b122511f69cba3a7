/*
 * Bundles card balance, parking, meeting room, bill, payment switch, points and percentage values,
 * two title/value pairs with colours, and notice and news counts, plus lists of notices, work
 * items and modules. It moves them between Android components as a Parcelable. The Parcel
 * constructor reads every field back in exactly the order writeToParcel writes it, and CREATOR
 * links the two so the system can rebuild the object. Only getters are public, and the no-argument
 * constructor leaves every field null.
 */
package cn.telvobex.feparks.model.vo.floor;

import android.os.Parcel;
import android.os.Parcelable;

import cn.telvobex.feparks.model.vo.FormListItemVO;
import cn.telvobex.feparks.model.vo.ModuleVO;
import cn.telvobex.feparks.model.vo.NoticeVO;

import java.util.List;

public class FloorModelMapVO implements Parcelable {
    /**
     * Amounts, percentages, counts and flags are all strings here, so callers parse them before
     * any arithmetic or comparison; a null string stays null through parcelling.
     */
    private String sourceType;
    private String isOpenPay;
    private String sourceId;
    private String isUse;
    private String card_no;
    private String balance;
    private String place;
    private String month_car;
    private String enter_percent;
    private String meeting_room_num;
    private String title_name1;
    private String title_name2;
    private String title_value1;
    private String title_value2;
    private String billMoney;
    private String billStatus;
    private String billDate;
    private String isOpenCard;
    private String place_status;
    private String place_percent;
    private String integral;
    private String turntable_url;
    /**
     * The three lists are written with writeTypedList and read with createTypedArrayList using
     * each element type's CREATOR, so NoticeVO, FormListItemVO and ModuleVO must be Parcelable
     * themselves. A null list is written as a -1 length and read back as null, not as an empty
     * list.
     */
    private List<NoticeVO> noticeList;
    private String status;
    private String msg;
    private String max_pay;
    private String isOpenWeixin;
    private String isOpenAlipay;
    private String isOpenYwt;
    private String free_percent;
    private String meeting_room_status;
    private String title_value1_color;
    private String title_value2_color;
    private List<FormListItemVO> workList;
    private String noticeCount;
    private String newsCount;
    private List<ModuleVO> moduleFunctionList;

    public FloorModelMapVO() {
    }

    /**
     * Parcel stores no field names, so each read must sit at the same position as its write. For
     * example, moving the readString for balance above card_no would swap those two values, and a
     * list read out of place would misread every later field.
     */
    protected FloorModelMapVO(Parcel in) {
        sourceType = in.readString();
        isOpenPay = in.readString();
        sourceId = in.readString();
        isUse = in.readString();
        card_no = in.readString();
        balance = in.readString();
        place = in.readString();
        month_car = in.readString();
        enter_percent = in.readString();
        meeting_room_num = in.readString();
        title_name1 = in.readString();
        title_name2 = in.readString();
        title_value1 = in.readString();
        title_value2 = in.readString();
        billMoney = in.readString();
        billStatus = in.readString();
        billDate = in.readString();
        isOpenCard = in.readString();
        place_status = in.readString();
        place_percent = in.readString();
        integral = in.readString();
        turntable_url = in.readString();
        // Reads a length and then that many NoticeVO objects, matching the writeTypedList call at
        // the same position in writeToParcel.
        noticeList = in.createTypedArrayList(NoticeVO.CREATOR);
        status = in.readString();
        msg = in.readString();
        max_pay = in.readString();
        isOpenWeixin = in.readString();
        isOpenAlipay = in.readString();
        isOpenYwt = in.readString();
        free_percent = in.readString();
        meeting_room_status = in.readString();
        title_value1_color = in.readString();
        title_value2_color = in.readString();
        workList = in.createTypedArrayList(FormListItemVO.CREATOR);
        noticeCount = in.readString();
        newsCount = in.readString();
        moduleFunctionList = in.createTypedArrayList(ModuleVO.CREATOR);
    }

    public String getBalance() {
        return balance;
    }

    public String getBillDate() {
        return billDate;
    }

    public String getBillMoney() {
        return billMoney;
    }

    public String getBillStatus() {
        return billStatus;
    }

    public String getCard_no() {
        return card_no;
    }

    public String getEnter_percent() {
        return enter_percent;
    }

    public String getFree_percent() {
        return free_percent;
    }

    public String getIntegral() {
        return integral;
    }

    public String getIsOpenAlipay() {
        return isOpenAlipay;
    }

    public String getIsOpenCard() {
        return isOpenCard;
    }

    public String getIsOpenPay() {
        return isOpenPay;
    }

    public String getIsOpenWeixin() {
        return isOpenWeixin;
    }

    public String getIsOpenYwt() {
        return isOpenYwt;
    }

    public String getIsUse() {
        return isUse;
    }

    public String getMax_pay() {
        return max_pay;
    }

    public String getMeeting_room_num() {
        return meeting_room_num;
    }

    public String getMeeting_room_status() {
        return meeting_room_status;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * object.
     */
    public List<ModuleVO> getModuleFunctionList() {
        return moduleFunctionList;
    }

    public String getMonth_car() {
        return month_car;
    }

    public String getMsg() {
        return msg;
    }

    public String getNewsCount() {
        return newsCount;
    }

    public String getNoticeCount() {
        return noticeCount;
    }

    public List<NoticeVO> getNoticeList() {
        return noticeList;
    }

    public String getPlace() {
        return place;
    }

    public String getPlace_percent() {
        return place_percent;
    }

    public String getPlace_status() {
        return place_status;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle_name1() {
        return title_name1;
    }

    public String getTitle_name2() {
        return title_name2;
    }

    public String getTitle_value1() {
        return title_value1;
    }

    public String getTitle_value1_color() {
        return title_value1_color;
    }

    public String getTitle_value2() {
        return title_value2;
    }

    public String getTitle_value2_color() {
        return title_value2_color;
    }

    public String getTurntable_url() {
        return turntable_url;
    }

    public List<FormListItemVO> getWorkList() {
        return workList;
    }

    /**
     * Android looks up this field by the exact name CREATOR when unparcelling; without it, reading
     * a FloorModelMapVO from a Bundle or Intent fails at runtime.
     */
    public static final Creator<FloorModelMapVO> CREATOR = new Creator<FloorModelMapVO>() {
        @Override
        public FloorModelMapVO createFromParcel(Parcel in) {
            return new FloorModelMapVO(in);
        }

        @Override
        public FloorModelMapVO[] newArray(int size) {
            // Gives Parcel an array of the requested size for array reads; its slots start null.
            return new FloorModelMapVO[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero declares that the parcel carries no file descriptors, only strings and typed lists.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sourceType);
        dest.writeString(isOpenPay);
        dest.writeString(sourceId);
        dest.writeString(isUse);
        dest.writeString(card_no);
        dest.writeString(balance);
        dest.writeString(place);
        dest.writeString(month_car);
        dest.writeString(enter_percent);
        dest.writeString(meeting_room_num);
        dest.writeString(title_name1);
        dest.writeString(title_name2);
        dest.writeString(title_value1);
        dest.writeString(title_value2);
        dest.writeString(billMoney);
        dest.writeString(billStatus);
        dest.writeString(billDate);
        dest.writeString(isOpenCard);
        dest.writeString(place_status);
        dest.writeString(place_percent);
        dest.writeString(integral);
        dest.writeString(turntable_url);
        // Writes the list size, or -1 for a null list, and then each element in turn.
        dest.writeTypedList(noticeList);
        dest.writeString(status);
        dest.writeString(msg);
        dest.writeString(max_pay);
        dest.writeString(isOpenWeixin);
        dest.writeString(isOpenAlipay);
        dest.writeString(isOpenYwt);
        dest.writeString(free_percent);
        dest.writeString(meeting_room_status);
        dest.writeString(title_value1_color);
        dest.writeString(title_value2_color);
        dest.writeTypedList(workList);
        dest.writeString(noticeCount);
        dest.writeString(newsCount);
        dest.writeTypedList(moduleFunctionList);
    }
}
