package com.selvolix.aipeiwan.circles.mvp.entity;

/**
 * One comment on a dynamic, as the server lists it in a dynamic's commentList and answers a new
 * comment with.
 */
public class Comment {
    private String id;
    private String dynamicId;
    private int userId;
    private String userName;
    private String content;
    private String createDate;

    public Comment() {
    }

    public Comment(String userName, String content) {
        this.userName = userName;
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public String getDynamicId() {
        return dynamicId;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }
}
