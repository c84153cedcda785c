/*
 * Maps the JSON "changeMoneyList" array onto a list of Recharge items, read and set through
 * getRechargeList and setRechargeList.
 */
package com.selvolix.aipeiwan.mine.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RechargeList {

    /**
     * The field name differs from the key; the annotation alone decides what Gson reads.
     */
    @SerializedName("changeMoneyList")
    private List<Recharge> recharge;

    public List<Recharge> getRechargeList() {
        return recharge;
    }

    public void setRechargeList(List<Recharge> recharge) {
        this.recharge = recharge;
    }
}
