/*
 * Gson fills both fields from the JSON keys named in @SerializedName, and a missing key leaves its
 * field null. The setters let code build or change a category directly.
 */
package com.selvolix.aipeiwan.news.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One news category of news/getNewsCategorytList.
 */
public class NewsCategory {

    @SerializedName("categoryId")
    private String categoryId;
    @SerializedName("categoryName")
    private String categoryName;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
