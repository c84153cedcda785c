package com.selvolix.aipeiwan.core.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One quick order offered to a companion (order centre): status "0" can still be grabbed,
 * showStatus is what the grab button shows.
 */
public class FastOrder {
    @SerializedName("fastDetailId")
    private int fastDetailId;
    @SerializedName("status")
    private String status;
    @SerializedName("showStatus")
    private String showStatus;
    @SerializedName("god")
    private God god;
    @SerializedName("user")
    private User user;
    @SerializedName("order")
    private Order order;

    public int getFastDetailId() {
        return fastDetailId;
    }

    public String getStatus() {
        return status;
    }

    public String getShowStatus() {
        return showStatus;
    }

    public void setShowStatus(String showStatus) {
        this.showStatus = showStatus;
    }

    public God getGod() {
        return god;
    }

    public User getUser() {
        return user;
    }

    public Order getOrder() {
        return order;
    }

}
