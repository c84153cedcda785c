package com.selvolix.aipeiwan.mine.mvp.model.entity;

import com.selvolix.aipeiwan.core.mvp.model.entity.User;

/**
 * One row of the black list: the blocked user and when they were blocked ("yyyy-MM-dd HH:mm:ss").
 * blackId is the id that user/black/deleteBlack takes.
 */
public class Black {
    private String blackId;
    private User blackUser;
    private String createTime;

    public String getBlackId() {
        return blackId;
    }

    public User getBlackUser() {
        return blackUser;
    }

    public String getCreateTime() {
        return createTime;
    }
}
