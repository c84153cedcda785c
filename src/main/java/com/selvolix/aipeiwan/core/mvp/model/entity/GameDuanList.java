/*
 * Wraps a JSON object whose "list" key holds an array of GameDuan. getList returns null when the
 * key is missing.
 */
package com.selvolix.aipeiwan.core.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GameDuanList {
    @SerializedName("list")
    private List<GameDuan> list;

    public List<GameDuan> getList() {
        return list;
    }

    public void setList(List<GameDuan> list) {
        this.list = list;
    }
}
