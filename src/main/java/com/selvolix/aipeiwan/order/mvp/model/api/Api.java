/*
 * Declares one constant, APP_DOMAIN, holding an absolute HTTPS base address.
 */
package com.selvolix.aipeiwan.order.mvp.model.api;

public interface Api {
    String APP_DOMAIN = "https://api.github.com";

}
