package com.selvolix.aipeiwan.message.mvp.model.entity;

/**
 * A chat partner's profile as cached in the chat_user_info table (ChatUserInfoDao): id, nickname,
 * avatar, level and VIP level.
 */
public class ChatUserInfo {

    private String id;
    private String nickname;
    private String avater;
    private int level;
    private int vipLevel;

    public ChatUserInfo() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvater() {
        return avater;
    }

    public void setAvater(String avater) {
        this.avater = avater;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }
}
