/*
 * Gson fills result from the response's result object and Result.gods from its gods array.
 */
package com.selvolix.aipeiwan.order.mvp.model.entity;

import com.google.gson.annotations.SerializedName;
import com.selvolix.aipeiwan.core.mvp.model.entity.God;

import java.util.List;

/**
 * Gson wrapper of one page of order/querySellerList: {"result": {"gods": [God, ...]}}.
 */
public class OrderingGod {

    @SerializedName("result")
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        @SerializedName("gods")
        private List<God> gods;

        public List<God> getGods() {
            // Null when the JSON carries no gods key, because Gson leaves an absent field unset.
            return gods;
        }
    }
}
