package com.selvolix.aipeiwan.core.mvp.model.entity;

/**
 * Unread counts (order/findWeiDuMessage): messageCount for the message tab, orderCount for the
 * order notices; messageShow is the text shown as the notice row's last message.
 */
public class UnReadMessage {
    public int messageCount;
    public int orderCount;
    public String messageShow;
}
