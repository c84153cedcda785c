package com.selvolix.aipeiwan.mine.mvp.model.entity;

import java.util.List;

/**
 * Answer of order/getOrderList: one page of the user's orders, {"list": [Order]}.
 */
public class MyOrder {
    private List<Order> list;

    public List<Order> getList() {
        return list;
    }
}
