package com.selvolix.aipeiwan.news.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One banner of news/getNewsImageListApp: the picture, and the web page it opens (may be empty).
 */
public class NewsBannerItem {

    @SerializedName("imagePath")
    private String imagePath;
    @SerializedName("path")
    private String path;

    public String getImagePath() {
        return imagePath;
    }

    public String getPath() {
        return path;
    }
}
