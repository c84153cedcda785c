package com.selvolix.aipeiwan.mine.mvp.model.entity;

/**
 * One exchange of income into coins (a row of god/change/getChangeRrcordList): the amount and when.
 */
public class ChangeRecordList {

    private String changeMoney;
    private String changeDate;

    public String getChangeMoney() {
        return changeMoney;
    }

    public String getChangeDate() {
        return changeDate;
    }
}
