/*
 * Response payload wrapping the current chat order read from the JSON order field.
 */
package com.selvolix.aipeiwan.message.mvp.model.entity;

import com.google.gson.annotations.SerializedName;
import com.selvolix.aipeiwan.core.mvp.model.entity.Order;

public class ChatOrder {
    @SerializedName("order")
   public Order order;   //当前聊天订单
}
