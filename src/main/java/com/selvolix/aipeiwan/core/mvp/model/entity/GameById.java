/*
 * Gson wrapper whose "game" field holds a response's single Game.
 */
package com.selvolix.aipeiwan.core.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

public class GameById {
    @SerializedName("game")
    private Game game;

    public Game getGame() {
        return game;
    }

}
