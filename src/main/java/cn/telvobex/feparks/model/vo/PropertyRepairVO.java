/*
 * Models a property repair request and maps its string status code to a display label, a text
 * color and an icon. The three mappings are kept in step by hand. CREATED, any unknown code, and
 * SAVE and REFUND for color and icon all share the orange color and the deal_no image, while
 * FINISHED and EVALUATED share green and deal_ok. Only getStatusStr gives SAVE and REFUND their
 * own labels.
 */
package cn.telvobex.feparks.model.vo;

import android.graphics.drawable.Drawable;

import cn.telvobex.feparks.R;
import cn.telvobex.support.utils.ResourceUtils;

public class PropertyRepairVO {
    /**
     * Status codes are compared as strings with equals and switch, so "1" matches CREATED but "01"
     * or " 1" do not.
     */
    public static final String SAVE = "-1";
    public static final String REFUND = "-2";
    public final static String CREATED = "1";
    public final static String PROGRESS = "2";
    public final static String FINISHED = "3";
    public final static String EVALUATED = "4";

    private String id;
    private String content;
    private String createtime;
    private String userid;
    private String status;
    private String address;
    private String contacts;
    private String phone;
    private String pics;

    /**
     * Static, so a caller can label a raw code without an instance. CREATED, null and any unlisted
     * code all keep the initial default label, so "1" and "9" give the same text.
     */
    public static String getStatusStr(String status) {
        String statusStr = "未处理";
        if (PROGRESS.equals(status)) {
            statusStr = "处理中";
        } else if (FINISHED.equals(status)) {
            statusStr = "已解决";
        } else if (EVALUATED.equals(status)) {
            statusStr = "已评价";
        } else if (SAVE.equals(status)) {
            statusStr = "暂存";
        } else if (REFUND.equals(status)) {
            statusStr = "退回";
        }
        return statusStr;
    }

    /**
     * status must be non-null, since a switch on a null String throws NullPointerException. SAVE
     * and REFUND reach the default branch and get the same orange as CREATED.
     */
    public int getTextColor() {
        switch (status) {
            case CREATED:
                return ResourceUtils.getColorById(R.color.text_orange_color);
            case PROGRESS:
                return ResourceUtils.getColorById(R.color.text_blue_color);
            case FINISHED:
            case EVALUATED:
                return ResourceUtils.getColorById(R.color.text_green_color);
            default:
                return ResourceUtils.getColorById(R.color.text_orange_color);
        }
    }

    /**
     * Uses the same case grouping and the same non-null precondition as getTextColor. Each call
     * looks the drawable up through ResourceUtils again, and this method keeps no copy of it.
     */
    public Drawable getIcon() {
        Drawable drawable;
        switch (status) {
            case CREATED:
                drawable = ResourceUtils.getDrawableById(R.drawable.deal_no);
                break;
            case PROGRESS:
                drawable = ResourceUtils.getDrawableById(R.drawable.deal_ing);
                break;
            case FINISHED:
            case EVALUATED:
                drawable = ResourceUtils.getDrawableById(R.drawable.deal_ok);
                break;
            default:
                drawable = ResourceUtils.getDrawableById(R.drawable.deal_no);
                break;
        }
        return drawable;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPics() {
        return pics;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

}
