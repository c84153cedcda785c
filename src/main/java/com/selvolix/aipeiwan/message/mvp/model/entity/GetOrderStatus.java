/*
 * Holds the grab result code read from JSON showStatus. If the field is absent, the value stays 0,
 * which is outside the documented codes.
 */
package com.selvolix.aipeiwan.message.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 抢单拆单
 */
public class GetOrderStatus {

    /**
     * showStatus=1.能抢单；2.已查看，但抢不到；3.未查看，并且抢不到；4.自己已经抢到单；5.用户在待支付中；6.已经被别的小伙伴抢走了
     **/
    @SerializedName("showStatus")
    private int showStatus;

    public int getShowStatus() {
        return showStatus;
    }

    public void setShowStatus(int showStatus) {
        this.showStatus = showStatus;
    }
}
