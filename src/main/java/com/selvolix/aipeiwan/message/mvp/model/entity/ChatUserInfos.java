/*
 * Gson fills the private sysUserList by reflection, and only a getter is exposed.
 */
package com.selvolix.aipeiwan.message.mvp.model.entity;

import com.selvolix.aipeiwan.core.mvp.model.entity.User;

import java.util.List;

public class ChatUserInfos {

    private List<User> sysUserList;

    public List<User> getSysUserList() {
        return sysUserList;
    }
}
