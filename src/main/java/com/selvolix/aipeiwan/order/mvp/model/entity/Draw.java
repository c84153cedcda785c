package com.selvolix.aipeiwan.order.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A coupon the user has drawn: the draw id sent with an order, the coupon and when the drawn
 * coupon expires.
 */
public class Draw {

    @SerializedName("drawId")
    private String drawId;

    @SerializedName("coupon")
    private Coupon coupon;

    @SerializedName("invalidDate")
    private String invalidDate;

    public Draw() {
    }

    public String getDrawId() {
        return drawId;
    }

    public void setDrawId(String drawId) {
        this.drawId = drawId;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    public String getInvalidDate() {
        return invalidDate;
    }
}
