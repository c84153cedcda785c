/*
 * Payload of the blacklist creation call, holding the blackId string that Gson maps from JSON.
 */
package com.selvolix.aipeiwan.message.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

public class GetBlackFail {

    public GetBlackFail() {
    }
    @SerializedName("blackId")
    private String blackId;

    public String getBlackId() {
        return blackId;
    }

    public void setBlackId(String blackId) {
        this.blackId = blackId;
    }
}
