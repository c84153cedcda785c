package com.selvolix.aipeiwan.order.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of fastOrder/getUserDefinedPrice: the price range a quick order may offer per god.
 */
public class DefaultMinAndMaxPrice {

    @SerializedName("minPrice")
    private double minPrice;

    @SerializedName("maxPrice")
    private double maxPrice;

    public double getMinPrice() {
        return minPrice;
    }

    public double getMaxPrice() {
        return maxPrice;
    }
}
