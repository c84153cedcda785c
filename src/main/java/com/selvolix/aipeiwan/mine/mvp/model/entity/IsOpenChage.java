/*
 * Holds the isOpenChange string; with no annotation, Gson matches it by the field name itself.
 */
package com.selvolix.aipeiwan.mine.mvp.model.entity;

public class IsOpenChage {

    private String isOpenChange;

    public String getIsOpenChange() {
        return isOpenChange;
    }

    public void setIsOpenChange(String isOpenChange) {
        this.isOpenChange = isOpenChange;
    }
}
