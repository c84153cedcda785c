/*
 * Wraps the recharge history page in two levels. Either level can be null when the JSON omits it,
 * so check getList() before reading getRows().
 */
package com.selvolix.aipeiwan.mine.mvp.model.entity;

import java.util.List;

/**
 * Answer of recharge/getRechargeList: {list: {rows: [RechargeHistory]}}.
 */
public class RechargeHistoryList {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private List<RechargeHistory> rows;

        public List<RechargeHistory> getRows() {
            return rows;
        }
    }
}
