package com.selvolix.aipeiwan.core.mvp.model.entity;

/**
 * Price range a companion may ask for a game (god/getGamePriceSection).
 */
public class PriceSection {
    public int isOpenImprove;
    public double maxPrice;
    public double minPrice;
}
