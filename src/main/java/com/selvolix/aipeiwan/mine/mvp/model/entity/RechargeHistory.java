package com.selvolix.aipeiwan.mine.mvp.model.entity;

/**
 * One recharge of the user (a row of recharge/getRechargeList): who paid, when, how much and the
 * payment's order number.
 */
public class RechargeHistory {

    private String username;
    private String createTime;
    private double realAmount;
    private String outTradeNo;

    public String getUsername() {
        return username;
    }

    public String getCreateTime() {
        return createTime;
    }

    public double getRealAmount() {
        return realAmount;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }
}
