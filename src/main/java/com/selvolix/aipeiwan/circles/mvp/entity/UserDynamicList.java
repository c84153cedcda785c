package com.selvolix.aipeiwan.circles.mvp.entity;

import java.util.List;

/**
 * A page of a user's dynamics: result.rows, with the total count.
 */
public class UserDynamicList {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private int total;
        private List<UserDynamic> rows;

        public int getTotal() {
            return total;
        }

        public List<UserDynamic> getRows() {
            return rows;
        }
    }
}
