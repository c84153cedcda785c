package com.selvolix.aipeiwan.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Template user of AppService.getUsers (the "/users" list); no screen reads it.
 */
public class User {

    @SerializedName("id")
    private int id;
    @SerializedName("login")
    private String login;
    @SerializedName("avatar_url")
    private String avatarUrl;
}
