/*
 * Holds one order as the server sends it and carries it between screens by writing its Gson JSON
 * into a Parcel and reading it back. Gson fills every field from the response, and the class has
 * no setters, so nothing here changes an Order after parsing. The parcel holds a single string, so
 * any value Gson can map makes the round trip, including the nested game, users, god, quick-order
 * details and comment.
 */
package com.selvolix.aipeiwan.mine.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.selvolix.aipeiwan.core.mvp.model.entity.Game;
import com.selvolix.aipeiwan.core.mvp.model.entity.God;
import com.selvolix.aipeiwan.core.mvp.model.entity.User;

import java.util.List;

/**
 * One row of order/getOrderList: a normal order (status) or a quick order (fastStatus, with the
 * companions who took it in fastDetailList). Codes stay boxed so the adapters can tell an absent
 * code from 0. Parcelable because OrderDetailActivity's injector reads it as a parcel; the parcel
 * holds the order's JSON.
 */
public class Order implements Parcelable {

    private String orderId;
    private String orderNum;
    /**
     * Boxed codes stay null when the JSON lacks them, so unboxing one into an int without a null
     * check throws a NullPointerException.
     */
    private Integer type;
    private Integer status;
    private Integer fastStatus;
    private Integer refundType;
    private Integer refundStatus;
    /**
     * Money fields are mixed. refundMoney and realIncome are parsed as numbers, while the price
     * fields keep the server's text and need parsing before any arithmetic.
     */
    private Double refundMoney;
    private String refundDes;
    private String allPrice;
    private String actPrice;
    private String singlePrice;
    private String couponPrice;
    private Double realIncome;
    private String number;
    private Integer peopleNum;
    private String payType;
    private String payDate;
    private String appointDate;
    private String createTime;
    private String areaType;
    private String sysType;
    private String sexSearch;
    private String describes;
    private String sellerIds;
    private Game game;
    private User user;
    private User seller;
    private God god;
    /**
     * This list is null when the JSON does not carry it, so check it before iterating.
     */
    private List<FastDetail> fastDetailList;
    private OrderComment orderComment;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public Integer getType() {
        return type;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getFastStatus() {
        return fastStatus;
    }

    public Integer getRefundType() {
        return refundType;
    }

    public Integer getRefundStatus() {
        return refundStatus;
    }

    public Double getRefundMoney() {
        return refundMoney;
    }

    public String getRefundDes() {
        return refundDes;
    }

    public String getAllPrice() {
        return allPrice;
    }

    public String getActPrice() {
        return actPrice;
    }

    public String getSinglePrice() {
        return singlePrice;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public Double getRealIncome() {
        return realIncome;
    }

    public String getNumber() {
        return number;
    }

    public Integer getPeopleNum() {
        return peopleNum;
    }

    public String getPayType() {
        return payType;
    }

    public String getPayDate() {
        return payDate;
    }

    public String getAppointDate() {
        return appointDate;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getAreaType() {
        return areaType;
    }

    public String getSysType() {
        return sysType;
    }

    public String getSexSearch() {
        return sexSearch;
    }

    public String getDescribes() {
        return describes;
    }

    public String getSellerIds() {
        return sellerIds;
    }

    public Game getGame() {
        return game;
    }

    public User getUser() {
        return user;
    }

    public User getSeller() {
        return seller;
    }

    public God getGod() {
        return god;
    }

    public List<FastDetail> getFastDetailList() {
        return fastDetailList;
    }

    public OrderComment getOrderComment() {
        return orderComment;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new Gson serializes every non-transient field, nested objects included, and flags is
        // ignored. Gson skips null fields by default, and reading the JSON back leaves those
        // fields null, so absent values survive the trip.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Parcelable.Creator<Order> CREATOR = new Parcelable.Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel source) {
            // Reads the single string that writeToParcel wrote, so the parcel must be positioned
            // at it. Gson returns null for a null string, so a parcel without that string yields a
            // null Order.
            return new Gson().fromJson(source.readString(), Order.class);
        }

        @Override
        public Order[] newArray(int size) {
            // The array starts filled with nulls, and the Parcel code that requested it fills each
            // slot.
            return new Order[size];
        }
    };
}
