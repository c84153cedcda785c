/*
 * Gson wrapper mapping the JSON "drawList" array to a list of Draw items through getDraws and
 * setDraws; the list is null when the key is missing.
 */
package com.selvolix.aipeiwan.mine.mvp.model.entity;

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
