/*
 * Gson container for the JSON "changeRecordList" array of ChangeRecordList entries.
 */
package com.selvolix.aipeiwan.mine.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChangeRecordBean {

    @SerializedName("changeRecordList")
    private List<ChangeRecordList> changeRecordList;

    /**
     * The accessors named getChangeMoneyList and setChangeMoneyList read and write the
     * changeRecordList field; the list is null if the key was missing.
     */
    public List<ChangeRecordList> getChangeMoneyList() {
        return changeRecordList;
    }

    public void setChangeMoneyList(List<ChangeRecordList> changeRecordList) {
        this.changeRecordList = changeRecordList;
    }
}
