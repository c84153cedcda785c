/*
 * Two-level Gson holder for one page of follows. Gson leaves result and rows null and total 0 when
 * the JSON omits them.
 */
package com.selvolix.aipeiwan.mine.mvp.model.entity;

import java.util.List;

/**
 * Answer of user/fans/queryUserFansList: one page of follow relations under "result".
 */
public class FansAndFocus {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private int total;
        private List<FansOrFocus> rows;

        public int getTotal() {
            return total;
        }

        public List<FansOrFocus> getRows() {
            return rows;
        }
    }
}
