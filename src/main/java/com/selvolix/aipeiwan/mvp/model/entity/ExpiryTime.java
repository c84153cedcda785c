/*
 * Gson model for a response whose godInfo object holds expiryTime and returnTime, both kept as
 * unparsed strings. godInfo, and either string, stays null when absent from the JSON.
 */
package com.selvolix.aipeiwan.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

public class ExpiryTime {

    @SerializedName("godInfo")
    private GodInfoBean godInfo;

    public GodInfoBean getGodInfo() {
        return godInfo;
    }

    public void setGodInfo(GodInfoBean godInfo) {
        this.godInfo = godInfo;
    }

    /**
     * Static, so Gson can create it on its own without an enclosing ExpiryTime instance.
     */
    public static class GodInfoBean {

        @SerializedName("expiryTime")
        private String expiryTime;
        @SerializedName("returnTime")
        private String returnTime;

        public String getExpiryTime() {
            return expiryTime;
        }

        public void setExpiryTime(String expiryTime) {
            this.expiryTime = expiryTime;
        }

        public String getReturnTime() {
            return returnTime;
        }

        public void setReturnTime(String returnTime) {
            this.returnTime = returnTime;
        }
    }
}
