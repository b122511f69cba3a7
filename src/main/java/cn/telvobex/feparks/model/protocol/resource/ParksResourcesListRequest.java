/*
 * Park resource list query that can also travel between Android components as a Parcelable. The
 * public constructor sets the namespace and a fresh openKey, while the parcel constructor rebuilds
 * the six string fields from a Parcel. writeToParcel and the parcel constructor must handle the
 * fields in the same order, or values land in the wrong fields.
 */
package cn.telvobex.feparks.model.protocol.resource;

import android.os.Parcel;
import android.os.Parcelable;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class ParksResourcesListRequest extends Request implements Parcelable {

    /**
     * Android uses this creator to rebuild instances from a Parcel and to size typed arrays of
     * this class.
     */
    public static final Parcelable.Creator<ParksResourcesListRequest> CREATOR = new Parcelable.Creator<ParksResourcesListRequest>() {
        public ParksResourcesListRequest createFromParcel(Parcel source) {
            return new ParksResourcesListRequest(source);
        }

        public ParksResourcesListRequest[] newArray(int size) {
            return new ParksResourcesListRequest[size];
        }
    };

    public ParksResourcesListRequest() {
        super.setNamespace("ParksResourcesListRequest");
        openKey = OpenKeyUtils.encodeOpenKey();
    }

    /**
     * Reads type, day, start_time, end_time, showDestine and openKey in that order, matching
     * writeToParcel. The openKey comes from the parcel rather than from a fresh call, and the
     * namespace is not set here.
     */
    protected ParksResourcesListRequest(Parcel in) {
        this.type = in.readString();
        this.day = in.readString();
        this.start_time = in.readString();
        this.end_time = in.readString();
        this.showDestine = in.readString();
        this.openKey = in.readString();
    }

    private String day;

    private String end_time;

    private String openKey;

    private String showDestine;

    private String start_time;

    private String type;

    public String getDay() {
        return day;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getShowDestine() {
        return showDestine;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getType() {
        return type;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setShowDestine(String showDestine) {
        this.showDestine = showDestine;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Zero because the contents hold only strings and no file descriptors.
     */
    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.day);
        dest.writeString(this.start_time);
        dest.writeString(this.end_time);
        dest.writeString(this.showDestine);
        dest.writeString(this.openKey);
    }
}
