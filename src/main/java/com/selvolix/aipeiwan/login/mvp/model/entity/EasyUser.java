package com.selvolix.aipeiwan.login.mvp.model.entity;

/**
 * What the code and password logins return: the id of the user and the token that later requests
 * send as Authorization.
 */
public class EasyUser {
    private String userId;
    private String token;

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }
}
