/*
 * Payload holding the list of FastOrder entries read from the JSON list field.
 */
package com.selvolix.aipeiwan.message.mvp.model.entity;

import com.google.gson.annotations.SerializedName;
import com.selvolix.aipeiwan.core.mvp.model.entity.FastOrder;

import java.util.List;

public class OrderCenterList {
    @SerializedName("list")
    public List<FastOrder> list;

}
