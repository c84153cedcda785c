/*
 * Gson container that maps the JSON "changeMoneyList" array onto a list of ChangeMoneyList
 * entries, read and replaced through its getter and setter.
 */
package com.selvolix.aipeiwan.mine.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChangeMoneyBean {

    /**
     * Stays null when the key is absent from the response.
     */
    @SerializedName("changeMoneyList")
    private List<ChangeMoneyList> changeMoneyList;

    public List<ChangeMoneyList> getChangeMoneyList() {
        return changeMoneyList;
    }

    public void setChangeMoneyList(List<ChangeMoneyList> changeMoneyList) {
        this.changeMoneyList = changeMoneyList;
    }
}
