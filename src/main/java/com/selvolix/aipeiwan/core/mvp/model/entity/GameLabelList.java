/*
 * Wraps a JSON object whose "list" key holds an array of GameLabel. getList returns null when the
 * key is missing.
 */
package com.selvolix.aipeiwan.core.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GameLabelList {
    @SerializedName("list")
    private List<GameLabel> list;


    public List<GameLabel> getList() {
        return list;
    }

    public void setList(List<GameLabel> list) {
        this.list = list;
    }
}
