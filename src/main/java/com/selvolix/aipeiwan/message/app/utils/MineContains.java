/*
 * String constants whose values equal their own names, so each one is distinct and any two can
 * share one key space without clashing.
 */
package com.selvolix.aipeiwan.message.app.utils;

public class MineContains {

    public static final String SUBMIT_REFUND_ALLMONEY = "SUBMIT_REFUND_ALLMONEY";
    public static final String SUBMIT_REFUND_REFUNDMONEY = "SUBMIT_REFUND_REFUNDMONEY";
    public static final String SUBMIT_REFUND_FASTDETAILID = "SUBMIT_REFUND_FASTDETAILID";
    public static final String SUBMIT_REFUND_ORDERID = "SUBMIT_REFUND_ORDERID";
    public static final String SUBMIT_REFUND_SELLER = "SUBMIT_REFUND_SELLER";
    public static final String SUBMIT_REFUND_ISFAST = "SUBMIT_REFUND_ISFAST";
}
