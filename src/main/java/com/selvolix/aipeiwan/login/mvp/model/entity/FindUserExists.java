/*
 * Gson-mapped result of the user-exists check. It turns the server's string flag into a boolean.
 */
package com.selvolix.aipeiwan.login.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

public class FindUserExists {

    private static final String USER_EXIST = "1";
    @SerializedName("isExist")
    private String isExist;

    public boolean isExist() {
        // Only the exact string "1" counts; null, "0" or any other value gives false.
        return USER_EXIST.equals(isExist);
    }

    public void setIsExist(String isExist) {
        this.isExist = isExist;
    }
}
