/*
 * Defines one constant holding a base web domain string.
 */
package com.selvolix.aipeiwan.mine.mvp.model.api;

public interface Api {
    String APP_DOMAIN = "https://api.github.com";
}
