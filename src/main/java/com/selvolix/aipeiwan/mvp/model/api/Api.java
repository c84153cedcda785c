/*
 * Shared constants: the base domain for API calls and the response code string named
 * RequestSuccess.
 */
package com.selvolix.aipeiwan.mvp.model.api;

public interface Api {
    String APP_DOMAIN = "https://api.github.com";

    String RequestSuccess = "0";
}
