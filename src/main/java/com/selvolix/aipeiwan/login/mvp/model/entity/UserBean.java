/*
 * Serializable holder for the token and userId returned by third-party login.
 */
package com.selvolix.aipeiwan.login.mvp.model.entity;

import java.io.Serializable;

public class UserBean implements Serializable{
    public String token;
    public String userId;
}
