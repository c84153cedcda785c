/*
 * Exposes one interface constant, implicitly public static final, that holds a base domain.
 */
package com.selvolix.aipeiwan.news.mvp.model.api;

public interface Api {

    String APP_DOMAIN = "https://api.github.com";

}
