/*
 * Gson model with a signAward string and a list of Sign entries.
 */
package com.selvolix.aipeiwan.mine.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SignAward {

    @SerializedName("signAward")
    private String signAward;
    /**
     * In JSON the list key is capitalised "SignAwards", unlike the field; Gson matches keys by
     * exact case, so the annotation must keep it.
     */
    @SerializedName("SignAwards")
    private List<Sign> signAwards;

    public String getSignAward() {
        return signAward;
    }

    public void setSignAward(String signAward) {
        this.signAward = signAward;
    }

    public List<Sign> getSignAwards() {
        return signAwards;
    }

    public void setSignAwards(List<Sign> signAwards) {
        this.signAwards = signAwards;
    }
}
