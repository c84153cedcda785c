package com.selvolix.aipeiwan.core.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A rank (duan) of a game, element of GameDuanList.
 */
public class GameDuan {
    @SerializedName("duanId")
    private String duanId;
    @SerializedName("duanName")
    private String duanName;
}
