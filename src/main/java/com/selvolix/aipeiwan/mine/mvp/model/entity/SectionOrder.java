/*
 * Item for a sectioned list adapter: either a header string or an Order row, whose getItemType
 * gives the adapter the row type.
 */
package com.selvolix.aipeiwan.mine.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.entity.SectionEntity;

public class SectionOrder extends SectionEntity<Order> implements MultiItemEntity {

    /**
     * Item type values for the status argument; the constructor stores any int without checking
     * it.
     */
    public static final int ORDERING = 1;
    public static final int ORDERED = 2;


    private int itemType;
    private Order order;

    /**
     * Header items leave itemType at 0 and order null.
     */
    public SectionOrder(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public SectionOrder(Order order, int  status) {
        super(order);
        this.itemType = status;
        this.order = order;
    }

    public Order getOrder() {
        return order;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
