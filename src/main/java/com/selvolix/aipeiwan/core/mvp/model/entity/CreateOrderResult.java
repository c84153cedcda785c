/*
 * Holds the orderId of a reply as text; it has no setter, so only Gson fills it.
 */
package com.selvolix.aipeiwan.core.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

public class CreateOrderResult {
    @SerializedName("orderId")
    private String orderId;

    public String getOrderId() {
        return orderId;
    }

}
