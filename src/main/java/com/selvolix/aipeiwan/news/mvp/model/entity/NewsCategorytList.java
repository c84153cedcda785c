/*
 * Gson target for the category response: the JSON key "list" fills the category list, which stays
 * null if the key is absent.
 */
package com.selvolix.aipeiwan.news.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewsCategorytList {

    @SerializedName("list")
    private List<NewsCategory> list;

    public List<NewsCategory> getList() {
        return list;
    }

    public void setList(List<NewsCategory> list) {
        this.list = list;
    }
}
