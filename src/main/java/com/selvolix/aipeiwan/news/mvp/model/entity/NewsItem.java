/*
 * Gson maps each field from the key named in its @SerializedName. There are no setters, so values
 * come from parsing. A missing viewCount or replyCount reads as 0, and a missing string as null.
 */
package com.selvolix.aipeiwan.news.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One article of the news list.
 */
public class NewsItem {

    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("userName")
    private String userName;
    @SerializedName("avatarpath")
    private String avatarpath;
    @SerializedName("viewCount")
    private int viewCount;
    @SerializedName("replyCount")
    private int replyCount;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUserName() {
        return userName;
    }

    public String getAvatarpath() {
        return avatarpath;
    }

    public int getViewCount() {
        return viewCount;
    }

    public int getReplyCount() {
        return replyCount;
    }
}
