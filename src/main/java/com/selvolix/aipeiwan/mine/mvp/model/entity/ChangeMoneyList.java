package com.selvolix.aipeiwan.mine.mvp.model.entity;

/**
 * One exchange amount of ChangeMoneyBean: the text shown (dictLabel) and the amount sent with
 * god/change/ChangeMoney (dictValue).
 */
public class ChangeMoneyList {

    private String dictLabel;
    private String dictValue;

    public String getDictLabel() {
        return dictLabel;
    }

    public String getDictValue() {
        return dictValue;
    }
}
