/*
 * A Gson-mapped record for one detail entry. It nests god, user, seller and order objects and
 * holds refund fields, status codes and three time values. It has only getters and setters, with
 * no checks or derived values.
 */
package com.selvolix.aipeiwan.core.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

public class FastDetail {
    /**
     * Nested objects stay null when their key is absent from the JSON.
     */
    @SerializedName("god")
    private God god;

    @SerializedName("user")
    private User user;

    /**
     * Uses the same User type as user, but is read from its own "seller" key.
     */
    @SerializedName("seller")
    private User seller;

    @SerializedName("fastDetailId")
    private int fastDetailId;

    /**
     * An int field holds 0 when its key is missing, so a missing key cannot be told apart from a
     * real 0.
     */
    @SerializedName("refundStatus")
    private int refundStatus;

    /**
     * createTime, refundDate and expireDate are plain longs. No conversion or time zone is applied
     * here.
     */
    @SerializedName("createTime")
    private long createTime;

    @SerializedName("refundDate")
    private long refundDate;

    @SerializedName("refundType")
    private int refundType;

    @SerializedName("refundDes")
    private String refundDes;

    @SerializedName("expireDate")
    private long expireDate;

    @SerializedName("status")
    private int status;

    /**
     * delFlag and waitType are strings, not numbers, so they must be compared as text.
     */
    @SerializedName("delFlag")
    private String delFlag;

    @SerializedName("waitType")
    private String waitType;

    @SerializedName("order")
    private FastOrder order;

    public User getSeller() {
        return seller;
    }

    public void setSeller(User seller) {
        this.seller = seller;
    }

    public int getFastDetailId() {
        return fastDetailId;
    }

    public void setFastDetailId(int fastDetailId) {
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
