/*
 * Wraps the godVoiceList array of a reply; getGodVoiceList returns null if the key is missing.
 */
package com.selvolix.aipeiwan.core.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GodVoiceList {
    @SerializedName("godVoiceList")
    private List<GodVoice> godVoiceList;

    public List<GodVoice> getGodVoiceList() {
        return godVoiceList;
    }
}
