/*
 * Shared string constants; two have values equal to their names, and CHAT_INFO does not.
 */
package com.selvolix.aipeiwan.message.app;

public class MessageContains {

    public static final String CHAT_GOD_INFO = "CHAT_GOD_INFO";//陪聊详情传入格式  code
    public static final String CHAT_INFO = "chatInfo";
    public static final String CHAT_ORDERID = "CHAT_ORDERID";
}
