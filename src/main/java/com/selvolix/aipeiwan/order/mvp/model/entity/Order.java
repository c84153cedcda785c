package com.selvolix.aipeiwan.order.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The quick order as the quick-order state screen reads it: how many gods it needs and when it
 * expires ("yyyy-MM-dd HH:mm:ss").
 */
public class Order {

    @SerializedName("expireDate")
    private String expireDate;

    @SerializedName("peopleNum")
    private int peopleNum;

    public String getExpireDate() {
        return expireDate;
    }

    public int getPeopleNum() {
        return peopleNum;
    }
}
