package com.selvolix.aipeiwan.core.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A voice feature a companion can pick; checked is set by the screen.
 */
public class GodVoice {
    @SerializedName("dictLabel")
    private String dictLabel;
    @SerializedName("dictValue")
    private String dictValue;
    @SerializedName("checked")
    private boolean checked;

    public String getDictLabel() {
        return dictLabel;
    }

    public String getDictValue() {
        return dictValue;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

}
