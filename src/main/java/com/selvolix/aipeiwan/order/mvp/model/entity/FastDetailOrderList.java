/*
 * Gson target that binds a JSON result array to a list of FastDetailOrder. The list stays null
 * when the reply has no result key.
 */
package com.selvolix.aipeiwan.order.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FastDetailOrderList {

    @SerializedName("result")
    private List<FastDetailOrder> result;

    public List<FastDetailOrder> getResult() {
        return result;
    }

    public void setResult(List<FastDetailOrder> result) {
        this.result = result;
    }
}
