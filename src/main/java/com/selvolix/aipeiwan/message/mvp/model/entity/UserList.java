/*
 * Serializable payload of the user search call, holding the matched users read from
 * searchUserList.
 */
package com.selvolix.aipeiwan.message.mvp.model.entity;

import com.selvolix.aipeiwan.core.mvp.model.entity.User;

import java.io.Serializable;
import java.util.ArrayList;

public class UserList implements Serializable {

    public ArrayList<User> searchUserList;//存放当通过关键字查找用户的时候返回的用户的实例组成 的集合



}
