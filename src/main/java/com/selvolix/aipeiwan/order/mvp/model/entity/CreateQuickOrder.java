package com.selvolix.aipeiwan.order.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of fastOrder/createFastOrder: the id of the new quick order.
 */
public class CreateQuickOrder {

    @SerializedName("orderId")
    private String orderId;

    public String getOrderId() {
        return orderId;
    }
}
