/*
 * Order data that Gson fills from JSON and that FastDetail writes into its own parcel as a nested
 * Parcelable. Prices and the refund amount arrive as strings, while appointDate and peopleNum are
 * numeric. writeToParcel and the Parcel constructor handle the nine fields in one shared order,
 * and that order must stay in step between them.
 */
package com.selvolix.aipeiwan.mine.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FastOrder implements Parcelable {

    @SerializedName("placeType")
    private String placeType;
    /**
     * Price and money fields stay strings as received, so any arithmetic on them needs parsing
     * first.
     */
    @SerializedName("singlePrice")
    private String singlePrice;
    @SerializedName("orderId")
    private String orderId;
    @SerializedName("orderNum")
    private String orderNum;
    @SerializedName("refundMoney")
    private String refundMoney;
    /**
     * appointDate is a long and peopleNum an int, both 0 when the key is missing.
     */
    @SerializedName("appointDate")
    private long appointDate;
    @SerializedName("peopleNum")
    private int peopleNum;
    @SerializedName("actPrice")
    private String actPrice;
    @SerializedName("actSinglePrice")
    private String actSinglePrice;

    public String getPlaceType() {
        return placeType;
    }

    public void setPlaceType(String placeType) {
        this.placeType = placeType;
    }

    public String getSinglePrice() {
        return singlePrice;
    }

    public void setSinglePrice(String singlePrice) {
        this.singlePrice = singlePrice;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getRefundMoney() {
        return refundMoney;
    }

    public void setRefundMoney(String refundMoney) {
        this.refundMoney = refundMoney;
    }

    public long getAppointDate() {
        return appointDate;
    }

    public void setAppointDate(long appointDate) {
        this.appointDate = appointDate;
    }

    public int getPeopleNum() {
        return peopleNum;
    }

    public void setPeopleNum(int peopleNum) {
        this.peopleNum = peopleNum;
    }

    public String getActPrice() {
        return actPrice;
    }

    public void setActPrice(String actPrice) {
        this.actPrice = actPrice;
    }

    public String getActSinglePrice() {
        return actSinglePrice;
    }

    public void setActSinglePrice(String actSinglePrice) {
        this.actSinglePrice = actSinglePrice;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nine values in declaration order; a Parcel carries no field names, so a mismatch with
     * the constructor shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.placeType);
        dest.writeString(this.singlePrice);
        dest.writeString(this.orderId);
        dest.writeString(this.orderNum);
        dest.writeString(this.refundMoney);
        dest.writeLong(this.appointDate);
        dest.writeInt(this.peopleNum);
        dest.writeString(this.actPrice);
        dest.writeString(this.actSinglePrice);
    }

    public FastOrder() {
    }

    /**
     * Reads the nine values back in the same order writeToParcel wrote them.
     */
    protected FastOrder(Parcel in) {
        this.placeType = in.readString();
        this.singlePrice = in.readString();
        this.orderId = in.readString();
        this.orderNum = in.readString();
        this.refundMoney = in.readString();
        this.appointDate = in.readLong();
        this.peopleNum = in.readInt();
        this.actPrice = in.readString();
        this.actSinglePrice = in.readString();
    }

    /**
     * Found by readParcelable in FastDetail through the class name written with the object; it
     * delegates to the protected constructor.
     */
    public static final Parcelable.Creator<FastOrder> CREATOR = new Parcelable.Creator<FastOrder>() {
        @Override
        public FastOrder createFromParcel(Parcel source) {
            return new FastOrder(source);
        }

        @Override
        public FastOrder[] newArray(int size) {
            return new FastOrder[size];
        }
    };

    public static class ParamsBean {
    }
}
