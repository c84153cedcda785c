package com.selvolix.aipeiwan.mine.mvp.model.entity;

import com.selvolix.aipeiwan.core.mvp.model.entity.User;

/**
 * One follow relation: subUser follows mainUser. The follows list shows mainUser, the fans list
 * subUser.
 */
public class FansOrFocus {
    private User mainUser;
    private User subUser;

    public User getMainUser() {
        return mainUser;
    }

    public User getSubUser() {
        return subUser;
    }
}
