/*
 * Holds the income list payload: this month's income plus one page of records.
 */
package com.selvolix.aipeiwan.mine.mvp.model.api.service;

public  class  CauseRoot {
    public double incomeThisMonth;
    public CauseResult result;
}
