/*
 * Gson target whose drawList JSON array becomes a list of Draw, read and replaced through getDraws
 * and setDraws.
 */
package com.selvolix.aipeiwan.order.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DrawList {

    @SerializedName("drawList")
    private List<Draw> drawList;

    public List<Draw> getDraws() {
        return drawList;
    }

    public void setDraws(List<Draw> drawList) {
        this.drawList = drawList;
    }
}
