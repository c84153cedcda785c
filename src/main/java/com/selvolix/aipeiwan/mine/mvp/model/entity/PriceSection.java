/*
 * Public price bounds as doubles plus an int isOpenImprove value, all zero until set.
 */
package com.selvolix.aipeiwan.mine.mvp.model.entity;

public class PriceSection {
    public int isOpenImprove;
    public double maxPrice;
    public double minPrice;
}
