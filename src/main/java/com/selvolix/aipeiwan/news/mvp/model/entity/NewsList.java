/*
 * Gson reads the nested result object into ResultBean. getResult, or getRows on it, returns null
 * when that key is missing.
 */
package com.selvolix.aipeiwan.news.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of news/queryList: {result: {rows: [NewsItem]}}.
 */
public class NewsList {

    @SerializedName("result")
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        @SerializedName("rows")
        private List<NewsItem> rows;

        public List<NewsItem> getRows() {
            return rows;
        }
    }
}
