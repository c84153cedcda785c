/*
 * Comment record for a fast order: Gson fills it from JSON and FastDetail carries it through a
 * Parcel as a nested Parcelable. Ids are ints, fraction is a double and the creation date stays a
 * string. writeToParcel and the protected constructor process the eight fields in one shared
 * order.
 */
package com.selvolix.aipeiwan.mine.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OrderComment implements Parcelable {

    /**
     * The JSON key is spelled "createtDate", the same as the field; changing the annotation string
     * would stop Gson from filling it.
     */
    @SerializedName("createtDate")
    private String createtDate;
    /**
     * orderId and fastDetailId are ints here, while FastOrder and FastDetail keep their ids as
     * strings, so comparing them needs a conversion.
     */
    @SerializedName("orderId")
    private int orderId;
    @SerializedName("fastDetailId")
    private int fastDetailId;
    @SerializedName("userId")
    private int userId;
    @SerializedName("commentUserId")
    private int commentUserId;
    @SerializedName("content")
    private String content;
    /**
     * fraction is a double and reads 0.0 when the key is missing.
     */
    @SerializedName("fraction")
    private double fraction;
    @SerializedName("id")
    private String id;

    public String getCreatetDate() {
        return createtDate;
    }

    public void setCreatetDate(String createtDate) {
        this.createtDate = createtDate;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getFastDetailId() {
        return fastDetailId;
    }

    public void setFastDetailId(int fastDetailId) {
        this.fastDetailId = fastDetailId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getCommentUserId() {
        return commentUserId;
    }

    public void setCommentUserId(int commentUserId) {
        this.commentUserId = commentUserId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public double getFraction() {
        return fraction;
    }

    public void setFraction(double fraction) {
        this.fraction = fraction;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the eight fields in declaration order, using types that must match the reads in the
     * Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.createtDate);
        dest.writeInt(this.orderId);
        dest.writeInt(this.fastDetailId);
        dest.writeInt(this.userId);
        dest.writeInt(this.commentUserId);
        dest.writeString(this.content);
        dest.writeDouble(this.fraction);
        dest.writeString(this.id);
    }

    public OrderComment() {
    }

    /**
     * Mirrors writeToParcel read for read; a changed order or type there must be copied here.
     */
    protected OrderComment(Parcel in) {
        this.createtDate = in.readString();
        this.orderId = in.readInt();
        this.fastDetailId = in.readInt();
        this.userId = in.readInt();
        this.commentUserId = in.readInt();
        this.content = in.readString();
        this.fraction = in.readDouble();
        this.id = in.readString();
    }

    /**
     * Static CREATOR that Android uses to rebuild OrderComment objects and typed arrays of them.
     */
    public static final Parcelable.Creator<OrderComment> CREATOR = new Parcelable.Creator<OrderComment>() {
        @Override
        public OrderComment createFromParcel(Parcel source) {
            return new OrderComment(source);
        }

        @Override
        public OrderComment[] newArray(int size) {
            return new OrderComment[size];
        }
    };
}
