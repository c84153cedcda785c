package com.selvolix.aipeiwan.core.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of a user's skills, as god/getGodsByUserId returns it: {"gods": {"gods": [God, ...]}}.
 */
public class Gods {
    @SerializedName("gods")
    private GodPage gods;

    public GodPage getGods() {
        return gods;
    }

    public static class GodPage {
        @SerializedName("gods")
        private List<God> gods;

        public List<God> getGods() {
            return gods;
        }
    }
}
