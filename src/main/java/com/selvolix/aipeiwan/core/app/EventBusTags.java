/*
 * Names the tags and event strings used to route bus messages for login, logout, user-info
 * updates, chat actions, WeChat login, binding and WeChat Pay results. Many concepts have both a
 * TAG and an EVENT constant. Subscribers match on the string value, not the constant name.
 */
package com.selvolix.aipeiwan.core.app;

public interface EventBusTags {

    /**
     * LOGIN_SUCCESS_TAG and LOGIN_SUCCESS_EVENT share one value, so either matches the same
     * subscriber. The same holds for the expiry, edited-user-info, logout and update-user-info
     * pairs.
     */
    String LOGIN_SUCCESS_TAG = "loginSuccess";
    String LOGIN_SUCCESS_EVENT = "loginSuccess";

    String IM_LOGIN_SUCCESS_TAG = "IM_LOGIN_SUCCESS_TAG";

    String EXPIRY_TIME_TAG = "expiryTime";
    String EXPIRY_TIME_EVENT = "expiryTime";

    String EDITED_USER_INFO_EVENT = "editedUserInfo";
    String EDITED_USER_INFO_TAG = "editedUserInfo";

    String LOGOUT_SUCCESS_TAG = "logoutSuccess";
    String LOGOUT_SUCCESS_EVENT = "logoutSuccess";

    String UPDATE_USER_INFO_TAG = "updateUserInfo";
    String UPDATE_USER_INFO_EVENT = "updateUserInfo";
    String UPDATE_USER_IM_INFO_TAG ="updateUserImInfo";

    String CHAT_SEND_REWARD = "CHAT_SEND_REWARD";
    String BIND = "bind";
    String  WXLOGIN="wxlogin";//微信登录
    String  BINDTHRID="BINDTHRID";//调用绑定第三方
    String  ORDER_RED_DOT="ordering";
    String CHAT_DELETE_BLACK = "CHAT_DELETE_BLACK";

    String WE_PAY_SUCCESS_TAG = "wePaySuccess";
    String WE_PAY_CANCEL_TAG = "wePayCancel";
    String WE_PAY_FAILED_TAG = "wePayFailed";

    /**
     * Unlike the three WeChat Pay tags above, which differ from one another, this event value is
     * "wePayResult".
     */
    String WE_PAY_SUCCESS_EVENT = "wePayResult";


    /**
     * EXPIRY_UPDATA_GOD and UPDATA_GOD_EVENT both equal "update_god".
     */
    String EXPIRY_UPDATA_GOD = "update_god";
    String UPDATA_GOD_EVENT = "update_god";
    /**
     * The constant name and value differ: it is "unreadMessage".
     */
    String UNREAD_MESSAGE_RED_DOT = "unreadMessage";
    String CHAT_SEND_REWARD_BEFORE = "CHAT_SEND_REWARD_BEFORE";
    String CHAT_SEND_TIPS = "CHAT_SEND_TIPS";
    String CHAT_BLACK = "CHAT_BLACK";
}
