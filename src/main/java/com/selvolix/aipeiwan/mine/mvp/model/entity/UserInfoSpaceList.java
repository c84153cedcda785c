/*
 * Holds a public ArrayList of UserInfoSpace entries, null until it is assigned.
 */
package com.selvolix.aipeiwan.mine.mvp.model.entity;

import com.selvolix.aipeiwan.core.mvp.model.entity.UserInfoSpace;

import java.util.ArrayList;

public class UserInfoSpaceList {

    public ArrayList<UserInfoSpace> userInfoSpaceList;
}
