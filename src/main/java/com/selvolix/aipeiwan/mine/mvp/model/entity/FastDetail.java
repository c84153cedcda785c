/*
 * Holds one detail record that Gson fills from JSON, tying together seller, user and god objects,
 * a FastOrder, an OrderComment and several refund and status fields. The class also implements
 * Parcelable so the whole record, nested objects included, can be written to and rebuilt from an
 * Android Parcel. writeToParcel and the Parcel constructor must handle the fields in the same
 * order and with matching types. The nested User, God, FastOrder and OrderComment objects are
 * written as Parcelables and read back with their own class loaders.
 */
package com.selvolix.aipeiwan.mine.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.selvolix.aipeiwan.core.mvp.model.entity.God;
import com.selvolix.aipeiwan.core.mvp.model.entity.User;

public class FastDetail implements Parcelable {

    @SerializedName("seller")
    private User seller;
    @SerializedName("fastDetailId")
    private String fastDetailId;
    /**
     * The ints and longs in this class default to 0 when their key is missing, so a zero status or
     * time may also mean absent.
     */
    @SerializedName("refundStatus")
    private int refundStatus;
    @SerializedName("delFlag")
    private String delFlag;
    @SerializedName("waitType")
    private String waitType;
    @SerializedName("refundType")
    private int refundType;
    /**
     * createTime, expireDate and refundDate are stored as the numbers received; this class does no
     * conversion.
     */
    @SerializedName("createTime")
    private long createTime;
    @SerializedName("refundDes")
    private String refundDes;
    @SerializedName("expireDate")
    private long expireDate;
    @SerializedName("god")
    private God god;
    @SerializedName("refundDate")
    private long refundDate;
    @SerializedName("user")
    private User user;
    @SerializedName("order")
    private FastOrder order;
    /**
     * The JSON key "fastOrderComment" feeds the orderComment field, so renaming the field keeps
     * the mapping while changing the annotation string breaks it.
     */
    @SerializedName("fastOrderComment")
    private OrderComment orderComment;
    @SerializedName("status")
    private int status;

    public User getSeller() {
        return seller;
    }

    public void setSeller(User seller) {
        this.seller = seller;
    }

    public String getFastDetailId() {
        return fastDetailId;
    }

    public void setFastDetailId(String fastDetailId) {
        this.fastDetailId = fastDetailId;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getWaitType() {
        return waitType;
    }

    public void setWaitType(String waitType) {
        this.waitType = waitType;
    }

    public int getRefundType() {
        return refundType;
    }

    public void setRefundType(int refundType) {
        this.refundType = refundType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getRefundDes() {
        return refundDes;
    }

    public void setRefundDes(String refundDes) {
        this.refundDes = refundDes;
    }

    public long getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(long expireDate) {
        this.expireDate = expireDate;
    }

    public God getGod() {
        return god;
    }

    public void setGod(God god) {
        this.god = god;
    }

    public long getRefundDate() {
        return refundDate;
    }

    public void setRefundDate(long refundDate) {
        this.refundDate = refundDate;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public FastOrder getOrder() {
        return order;
    }

    public void setOrder(FastOrder order) {
        this.order = order;
    }

    public OrderComment getOrderComment() {
        return orderComment;
    }

    public void setOrderComment(OrderComment orderComment) {
        this.orderComment = orderComment;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 15 values in declaration order; the Parcel constructor reads them back in exactly
     * this sequence, so adding, removing or reordering a field here needs the same change there,
     * or every later value is read from the wrong position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the object's class name before its data and accepts null, which
        // reads back as null.
        dest.writeParcelable(this.seller, flags);
        dest.writeString(this.fastDetailId);
        dest.writeInt(this.refundStatus);
        dest.writeString(this.delFlag);
        dest.writeString(this.waitType);
        dest.writeInt(this.refundType);
        dest.writeLong(this.createTime);
        dest.writeString(this.refundDes);
        dest.writeLong(this.expireDate);
        dest.writeParcelable(this.god, flags);
        dest.writeLong(this.refundDate);
        dest.writeParcelable(this.user, flags);
        dest.writeParcelable(this.order, flags);
        dest.writeParcelable(this.orderComment, flags);
        dest.writeInt(this.status);
    }

    /**
     * No-argument constructor for building an instance by hand; Gson can also use it when creating
     * instances.
     */
    public FastDetail() {
    }

    /**
     * Rebuilds an instance from a parcel written by writeToParcel, each read matching the write at
     * the same position.
     */
    protected FastDetail(Parcel in) {
        // Each nested Parcelable is read with its own class's loader so its CREATOR can be found.
        this.seller = in.readParcelable(User.class.getClassLoader());
        this.fastDetailId = in.readString();
        this.refundStatus = in.readInt();
        this.delFlag = in.readString();
        this.waitType = in.readString();
        this.refundType = in.readInt();
        this.createTime = in.readLong();
        this.refundDes = in.readString();
        this.expireDate = in.readLong();
        this.god = in.readParcelable(God.class.getClassLoader());
        this.refundDate = in.readLong();
        this.user = in.readParcelable(User.class.getClassLoader());
        this.order = in.readParcelable(FastOrder.class.getClassLoader());
        this.orderComment = in.readParcelable(OrderComment.class.getClassLoader());
        this.status = in.readInt();
    }

    /**
     * CREATOR is the static field Android looks up to unparcel FastDetail; createFromParcel
     * delegates to the protected constructor and newArray allocates a typed array of the given
     * size.
     */
    public static final Parcelable.Creator<FastDetail> CREATOR = new Parcelable.Creator<FastDetail>() {
        @Override
        public FastDetail createFromParcel(Parcel source) {
            return new FastDetail(source);
        }

        @Override
        public FastDetail[] newArray(int size) {
            return new FastDetail[size];
        }
    };
}
