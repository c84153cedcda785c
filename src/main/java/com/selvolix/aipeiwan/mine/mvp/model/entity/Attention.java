/*
 * Reads the JSON "isFans" string and reports true only when it is exactly "1"; null or any other
 * text gives false.
 */
package com.selvolix.aipeiwan.mine.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

public class Attention {
    @SerializedName("isFans")
    private String isFans;

    public boolean isFans() {
        return "1".equals(isFans);
    }

    public void setIsFans(String isFans) {
        this.isFans = isFans;
    }
}
