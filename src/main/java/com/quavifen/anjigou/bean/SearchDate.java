/*
 * Carries a set of search filters as eight nullable strings that can be passed between Android
 * components through a Parcel. writeToParcel and the Parcel constructor write and read the fields
 * in the same fixed order. CREATOR uses that constructor to rebuild the object on the receiving
 * side. The no-argument constructor plus the setters build an instance to send.
 */
package com.quavifen.anjigou.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchDate implements Parcelable {
    private String typeid;
    private String search_key;
    private String consignee;//收货人
    private String mobile;//电话
    private String start_time;
    private String end_time;
    private String time_frame;
    private String seller_name;

    /**
     * Must read in exactly the order writeToParcel writes. Reordering or inserting a field in only
     * one of the two would shift every later value into the wrong field; for example, search_key
     * would receive the consignee string.
     */
    public SearchDate(Parcel in) {
        typeid = in.readString();
        search_key = in.readString();
        consignee = in.readString();
        mobile = in.readString();
        start_time = in.readString();
        end_time = in.readString();
        time_frame = in.readString();
        seller_name = in.readString();
    }

    public SearchDate() {
    }

    /**
     * Android looks up this public static field by the name CREATOR to unparcel instances.
     * newArray gives a typed array of the requested size with null entries.
     */
    public static final Creator<SearchDate> CREATOR = new Creator<SearchDate>() {
        @Override
        public SearchDate createFromParcel(Parcel in) {
            return new SearchDate(in);
        }

        @Override
        public SearchDate[] newArray(int size) {
            return new SearchDate[size];
        }
    };

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getSearch_key() {
        return search_key;
    }

    public void setSearch_key(String search_key) {
        this.search_key = search_key;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getTime_frame() {
        return time_frame;
    }

    public void setTime_frame(String time_frame) {
        this.time_frame = time_frame;
    }

    public String getSeller_name() {
        return seller_name;
    }

    public void setSeller_name(String seller_name) {
        this.seller_name = seller_name;
    }

    public static Creator<SearchDate> getCREATOR() {
        return CREATOR;
    }

    /**
     * Zero declares no file descriptors or other special objects in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(typeid);
        dest.writeString(search_key);
        dest.writeString(consignee);
        dest.writeString(mobile);
        dest.writeString(start_time);
        dest.writeString(end_time);
        dest.writeString(time_frame);
        dest.writeString(seller_name);
    }
}
