package com.selvolix.aipeiwan.mine.mvp.model.entity;

/**
 * Answer of order/getOrderList. Its members come with the screens that read it (none is built yet).
 */
public class MyOrder {
}
