/*
 * A game label that Gson fills from its labelId and labelName fields and that is only read through
 * getters.
 */
package com.selvolix.aipeiwan.core.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

public class GameLabel {
    @SerializedName("labelId")
    private int labelId;
    @SerializedName("labelName")
    private String labelName;

    public int getLabelId() {
        return labelId;
    }

    public String getLabelName() {
        return labelName;
    }

}
