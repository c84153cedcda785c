/*
 * Wraps one UserInfoSpace under the userInfoSpace key of a reply; it has no setter.
 */
package com.selvolix.aipeiwan.core.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

public class UpdateUserInfoSpace {
    @SerializedName("userInfoSpace")
    private UserInfoSpace userInfoSpace;

    public UserInfoSpace getUserInfoSpace() {
        return userInfoSpace;
    }

}
