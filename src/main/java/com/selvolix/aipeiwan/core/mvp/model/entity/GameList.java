/*
 * Gson wrapper whose "list" field holds the games of a response.
 */
package com.selvolix.aipeiwan.core.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GameList {
    @SerializedName("list")
    private List<Game> list;

    public List<Game> getList() {
        return list;
    }

}
