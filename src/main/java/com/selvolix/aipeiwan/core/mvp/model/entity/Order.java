/*
 * Read-only order record filled by Gson; it has getters but no setters. It does not implement
 * Parcelable, unlike the User, God and Game objects it nests.
 */
package com.selvolix.aipeiwan.core.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * An order as chat and notices show it. type "1" is a one-to-one order (status), "2" a quick
 * order (fastStatus, one FastDetail per grabbing companion).
 */
public class Order {
    /**
     * A long here, whereas CreateOrderResult carries an order id as text.
     */
    @SerializedName("orderId")
    private long orderId;
    @SerializedName("orderNum")
    private String orderNum;
    @SerializedName("type")
    private String type;
    /**
     * status and fastStatus both stay 0 when absent; type decides which of them applies.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("fastStatus")
    private int fastStatus;
    @SerializedName("placeType")
    private String placeType;
    @SerializedName("appointDate")
    private String appointDate;
    @SerializedName("number")
    private int number;
    @SerializedName("peopleNum")
    private int peopleNum;
    /**
     * singlePrice, allPrice and realIncome are kept as sent; nothing here derives allPrice from
     * singlePrice and number.
     */
    @SerializedName("singlePrice")
    private double singlePrice;
    @SerializedName("allPrice")
    private double allPrice;
    @SerializedName("realIncome")
    private double realIncome;
    /**
     * refundMoney is text, unlike the numeric amounts above it.
     */
    @SerializedName("refundMoney")
    private String refundMoney;
    @SerializedName("refundType")
    private int refundType;
    /**
     * Integer, not int, so an absent refundStatus stays null and differs from 0. Unboxing a null
     * value into an int throws a NullPointerException.
     */
    @SerializedName("refundStatus")
    private Integer refundStatus;
    /**
     * sellerIds is one string, while seller holds a single User.
     */
    @SerializedName("sellerIds")
    private String sellerIds;
    @SerializedName("seller")
    private User seller;
    @SerializedName("god")
    private God god;
    @SerializedName("game")
    private Game game;
    /**
     * Null, not empty, when the reply has no fastDetailList.
     */
    @SerializedName("fastDetailList")
    private List<FastDetail> fastDetailList;

    public long getOrderId() {
        return orderId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public int getFastStatus() {
        return fastStatus;
    }

    public String getPlaceType() {
        return placeType;
    }

    public String getAppointDate() {
        return appointDate;
    }

    public int getNumber() {
        return number;
    }

    public int getPeopleNum() {
        return peopleNum;
    }

    public double getSinglePrice() {
        return singlePrice;
    }

    public double getAllPrice() {
        return allPrice;
    }

    public double getRealIncome() {
        return realIncome;
    }

    public String getRefundMoney() {
        return refundMoney;
    }

    public int getRefundType() {
        return refundType;
    }

    public Integer getRefundStatus() {
        return refundStatus;
    }

    public String getSellerIds() {
        return sellerIds;
    }

    public User getSeller() {
        return seller;
    }

    public God getGod() {
        return god;
    }

    public Game getGame() {
        return game;
    }

    public List<FastDetail> getFastDetailList() {
        return fastDetailList;
    }

}
