/*
 * Holds the base address constant for this module's API requests.
 */
package com.selvolix.aipeiwan.login.mvp.model.api;

/**
 * ================================================
 * 存放一些与 API 有关的东西,如请求地址,请求码等
 *
 */
public interface Api {

    String APP_DOMAIN = "https://api.github.com";

}
