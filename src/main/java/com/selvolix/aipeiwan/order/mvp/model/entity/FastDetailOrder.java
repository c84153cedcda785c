package com.selvolix.aipeiwan.order.mvp.model.entity;

import com.google.gson.annotations.SerializedName;
import com.selvolix.aipeiwan.core.mvp.model.entity.God;
import com.selvolix.aipeiwan.core.mvp.model.entity.User;

/**
 * One god's part of a quick order: the order it belongs to, its place type, the god (skill) and
 * the seller (the god's user).
 */
public class FastDetailOrder {

    @SerializedName("orderId")
    private String orderId;

    @SerializedName("placeType")
    private String placeType;

    @SerializedName("god")
    private God god;

    @SerializedName("seller")
    private User seller;

    public String getOrderId() {
        return orderId;
    }

    public String getPlaceType() {
        return placeType;
    }

    public God getGod() {
        return god;
    }

    public User getSeller() {
        return seller;
    }
}
