package com.selvolix.aipeiwan.login.app;

/**
 * 登录相关,常量,配置类
 */
public class LoginContains {
    // 验证码登录
    public static final int LOGIN_TYPE_CODE = 17;
    // 密码登录
    public static final int LOGIN_TYPE_PASSWORD = 18;
    // 登陆成功
    public static final int LOGIN_SUCCESS = 19;
}
