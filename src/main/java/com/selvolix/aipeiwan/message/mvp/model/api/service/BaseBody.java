/*
 * Plain request body with a single public search keyword field.
 */
package com.selvolix.aipeiwan.message.mvp.model.api.service;

public class BaseBody {

    /**
     * 关键词
     **/

    public String search;




}
