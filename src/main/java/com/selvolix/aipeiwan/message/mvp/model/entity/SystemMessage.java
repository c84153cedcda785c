/*
 * One system notice row as Gson reads it. It holds the text, time, seen flag and id, plus the
 * related order and user objects and the order's display text.
 */
package com.selvolix.aipeiwan.message.mvp.model.entity;

import com.google.gson.annotations.SerializedName;
import com.selvolix.aipeiwan.core.mvp.model.entity.Order;
import com.selvolix.aipeiwan.core.mvp.model.entity.User;

public class SystemMessage  {
    /**
     * 系统消息个体实体
     */

    public SystemMessage() {
    }

    /**
     content	string	具体内容
     createTime	string	创建时间
     isSee	string	是否查询
     noticeId	long	0 消息id
     **/
    @SerializedName("content")
    public String content;

    @SerializedName("createTime")
    public String createTime;

    @SerializedName("isSee")
    public String isSee;

    /**
     * Read as a long; this is the id that MessageService.deleSystemMsg takes to delete a notice.
     */
    @SerializedName("noticeId")
    public long noticeId;

    @SerializedName("order")
    public Order order;

    @SerializedName("orderText")
    public String orderText;

    @SerializedName("user")

    public User user;
}
