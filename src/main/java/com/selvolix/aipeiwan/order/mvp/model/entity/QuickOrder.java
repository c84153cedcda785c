package com.selvolix.aipeiwan.order.mvp.model.entity;

import com.google.gson.annotations.SerializedName;
import com.selvolix.aipeiwan.core.mvp.model.entity.God;

import java.util.List;

/**
 * A quick order with its grabbers (fastOrder/getFastDetailInfo, god/getGodListForOrder): the
 * order, one FastDetailOrder per god taking part, and the gods who grabbed it.
 */
public class QuickOrder {

    @SerializedName("order")
    private Order order;

    @SerializedName("fastDetailList")
    private List<FastDetailOrder> fastDetailList;

    @SerializedName("gods")
    private List<God> gods;

    public Order getOrder() {
        return order;
    }

    public List<FastDetailOrder> getFastDetailList() {
        return fastDetailList;
    }

    public List<God> getGods() {
        return gods;
    }
}
