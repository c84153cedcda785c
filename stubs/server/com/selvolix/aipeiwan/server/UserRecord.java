// Stand-in for the backend's user record (part of the replacement server, see ReplacementServer).
// Field names and types are the JSON keys of the user object that the app's entities read (core
// User and the user entities nested in UserDynamic and VideoResponse): flags are the strings
// "1"/"0", ids and levels are numbers, money is a double. Transient fields stay on the server.
package com.selvolix.aipeiwan.server;

import java.text.SimpleDateFormat;
import java.util.Date;

public class UserRecord {
    int userId;
    String number;
    String userName;
    String phonenumber;
    String avatarpath = "";
    String sex = "";
    String birthday = "";
    int age;
    String constellation = "";
    String city = "";
    String career = "";
    String interest = "";
    String evaluation = "";
    int level = 1;
    int vipLevel;
    int vipExperience;
    /** "22" = approved companion. */
    String userType = "0";
    String isInfo = "0";
    String isCardPass = "0";
    double currency;
    double balance;
    double allBalance;
    String isOpenOrder = "0";
    String isOpenPlace = "1";
    String isOpenRob = "0";
    String isOpenPush = "1";
    String isOpenPushVoice = "1";
    String isOpenPushVibration = "1";
    String isOpenPushDetail = "1";
    String isOnline = "0";
    int gameId;
    String fans = "0";
    int orderNum;
    int activity;
    String wxopenId;
    String qqopenId;
    String createTime;

    transient String password;
    transient String deviceType;
    transient String deviceToken;
    /** End of the god's accept-orders window (millis, 0 = none); taking orders stops there. */
    transient long openOrderUntil;

    /** Once the accept-orders window has ended, the god no longer takes orders. */
    void endOpenOrderWindow() {
        if (openOrderUntil != 0 && System.currentTimeMillis() >= openOrderUntil) {
            isOpenOrder = "0";
            openOrderUntil = 0;
        }
    }

    UserRecord(int userId, String phone) {
        this.userId = userId;
        this.number = String.valueOf(userId);
        this.phonenumber = phone;
        this.userName = "用户" + (phone != null && phone.length() >= 4 ? phone.substring(phone.length() - 4) : userId);
        this.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
