/*
 * Holds the base server address constant for this package's network layer.
 */
package com.selvolix.aipeiwan.message.mvp.model.api;

public interface Api {
    /**
     * 服务器地址
     */
     String APP_DOMAIN = "https://api.github.com";
}
