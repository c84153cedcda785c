/*
 * Gson target for the banner response: the JSON key "list" fills the item list, which stays null
 * if the key is absent.
 */
package com.selvolix.aipeiwan.news.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewsBanner {

    @SerializedName("list")
    private List<NewsBannerItem> list;

    public List<NewsBannerItem> getList() {
        return list;
    }

    public void setList(List<NewsBannerItem> list) {
        this.list = list;
    }
}
