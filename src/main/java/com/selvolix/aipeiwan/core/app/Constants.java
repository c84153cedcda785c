/*
 * Gathers app-wide string constants. These include SharedPreferences keys for the login token,
 * user id, user info and user type, Parcelable extra keys, message-setting keys, and payment type
 * codes paired with their display names. Keys are plain strings, so two constants with equal
 * values address the same stored entry.
 */
package com.selvolix.aipeiwan.core.app;

public class Constants {

    public static final String CHAT_SP_GOD = "CHAT_SP_GOD";
    public static final String PARCELABLE_GOD = "PARCELABLE_GOD";
    public final static  String  LOGIN_SP_KEY_TOKEN = "token";
    public final static  String  LOGIN_SP_KEY_USERID = "userId";
    public final static String USER_SP_KEY_INFO = "user_info";
    public final static String USER_TYPE_SP_KEY="user_type";
    public static final String NORMAL_TAG = ">>>>>>>>>";
    /**
     * Payment types are numeric strings, "1", "2" and "3", and each one has a matching name
     * constant next to it.
     */
    public static final String PAY_TYPE_ALI = "1";
    public static final String PAY_NAME_ALI = "支付宝";
    public static final String PAY_TYPE_WE = "2";
    public static final String PAY_NAME_WE = "微信";
    public static final String PAY_TYPE_AIBI = "3";
    public static final String PAY_NAME_AIBI = "爱币";
    public static final String PARCELABLE_GAME = "PARCELABLE_GAME";
    public static final String PLAYAUTOSETTING = "PLAYAUTOSETTING";
    public static final String MESSAGE_SOUND = "MESSAGE_SOUND";
    public static final String MESSAGE_VIB = "MESSAGE_VIB";
    public static final String MESSAGE_NEWS = "MESSAGE_NEWS";
    public static final String MESSAGE_CONTENT = "MESSAGE_CONTENT";


    /**
     * WeChat app id, platform code and app secret are kept as plain string constants.
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String PLATFORM = "1";
    public static final String APPSECRET = "YOUR_WECHAT_APP_SECRET";

}
