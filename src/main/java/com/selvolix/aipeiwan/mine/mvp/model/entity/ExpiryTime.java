/*
 * Gson model for a response whose "godInfo" object carries two strings, expiryTime and returnTime,
 * reached through getGodInfo and then the nested GodInfoBean getters.
 */
package com.selvolix.aipeiwan.mine.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

public class ExpiryTime {

    @SerializedName("godInfo")
    private GodInfoBean godInfo;

    /**
     * Null when the response has no godInfo object, so callers must check it before reading the
     * times.
     */
    public GodInfoBean getGodInfo() {
        return godInfo;
    }

    public void setGodInfo(GodInfoBean godInfo) {
        this.godInfo = godInfo;
    }

    public static class GodInfoBean {

        /**
         * Both times are kept as raw strings; no parsing or format check happens here.
         */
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
