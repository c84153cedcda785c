/*
 * Flat holder of game data whose public fields are all Strings, including ids, prices, duration
 * and status; any numeric value arrives as text and has to be parsed before use.
 */
package com.selvolix.aipeiwan.mine.mvp.model.entity;

public class MyGameEntey {
    public String gameId;
    public String gameLogo;
    public String gameName;
    public String categoryId;
    public String gameDescribe;//游戏描述
    public String minPrice;
    public String maxPrice;
    public String basePrice;
    public String improvePrice;
    public String company;
    public String remark;
    public String chooseAreas;//区域
    public String gameLogopath;//游戏logo
    public String isTime;
    public String status;
    public String categoryName;
    public String duration;//游戏时长
    public String orderCondition;
    public String orderNum;
    public String createTime;
    public String delFlag;
}
