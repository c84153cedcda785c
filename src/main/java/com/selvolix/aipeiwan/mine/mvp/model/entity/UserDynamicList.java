package com.selvolix.aipeiwan.mine.mvp.model.entity;

import com.selvolix.aipeiwan.core.mvp.model.entity.User;

import java.util.List;

/**
 * Answer of user/dynamic/queryUserDynamicList: the owner of the dynamics and one page of them
 * under "result".
 */
public class UserDynamicList {
    private User user;
    private ResultBean result;

    public User getUser() {
        return user;
    }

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
