/*
 * Flat record of a found user with public fields. Apart from admin, every value, including flags
 * and numbers, is held as a string.
 */
package com.selvolix.aipeiwan.message.mvp.model.entity;

import java.io.Serializable;

/*用于存放搜索到的用户实例*/
public class SearchUserBean implements Serializable {

    /**
     * This is the only boolean field; the isX flags below are strings, so they must be compared as
     * text rather than used as booleans.
     */
    public boolean admin;
    public String userId;
    public String userName;
    public String address;
    public String avatarpath;
    public String avatar;
    public String birthday;
    public String isOnline;
    public String isGod;
    public String latitude;
    public String status;
    public String score;
    public String city;
    public String level;
    public String isOpenPush;
    public String vipLevel;

        public String fans;
        public String number;//用户标识号
        public String orderNum;
        public String isOpenPushVoice;
        public String isOpenOrder;
        public String isOpenPushVibration;
        public String isOpenPlace;
        public String isOpenPushDetail;
        public String isOpenRob;



}
