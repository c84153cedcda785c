package com.selvolix.aipeiwan.core.mvp.model.api;

public interface Api {
    String APP_DOMAIN = url("http://api.example/xfd9w4kFeljds/app/");

    String SUCCESS = "1";
    String FAILURE = "0";
    String LOGIN_FAILURE = "2";
    String BINGDING_USER = "3";

    String NEED_BUY = "4";//需要购买
    String PHOTO_CODE_FAILURE = "5";//图形验证码验证失败

    String REQUEST_MORE = "6";//请求过多限制

    /**
     * The one setting for the server: the JVM system property "aipeiwan.server" (e.g. http://127.0.0.1:8080)
     * sends the given URL's path to that server instead of the URL's own host; unset, the URL stands.
     */
    static String url(String url) {
        String server = System.getProperty("aipeiwan.server");
        return server == null || server.isEmpty() ? url : server + url.replaceFirst("^https?://[^/]+", "");
    }

}
