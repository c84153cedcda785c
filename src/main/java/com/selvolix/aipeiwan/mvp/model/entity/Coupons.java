/*
 * Gson model for a response carrying a couponList array, exposed through getCoupons and
 * setCoupons; the list stays null when that key is missing.
 */
package com.selvolix.aipeiwan.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Coupons {

    @SerializedName("couponList")
    private List<Coupon> couponList;

    public List<Coupon> getCoupons() {
        return couponList;
    }

    public void setCoupons(List<Coupon> couponList) {
        this.couponList = couponList;
    }
}
