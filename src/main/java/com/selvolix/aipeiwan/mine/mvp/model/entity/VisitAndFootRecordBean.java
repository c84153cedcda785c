package com.selvolix.aipeiwan.mine.mvp.model.entity;

import java.util.List;

/**
 * Answer of the visitor, footprint and collection lists: one page of records under "result".
 */
public class VisitAndFootRecordBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private int total;
        private List<VisitAndFootRecord> visitAndFootRecords;

        public int getTotal() {
            return total;
        }

        public List<VisitAndFootRecord> getVisitAndFootRecords() {
            return visitAndFootRecords;
        }
    }
}
