/*
 * Payload of the notice list call. Paging data sits under result: a status code, the total count
 * and the current page's rows.
 */
package com.selvolix.aipeiwan.message.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SystemMsgList {


    @SerializedName("result")
    public Result result;

    /**
     * Declared static so Gson can create it without an enclosing SystemMsgList instance.
     */
    public static class Result {
        /**
         * code : 00000
         * rows : [{"account":"系统账号","amount":"金额","content":"具体内容","createTime":"创建时间","isRead":"0","isSee":"0","noticeId":0,"noticeType":0,"orderId":"订单ID","userId":"用户id"}]
         * total : 0
         */

        @SerializedName("code")
        public int code;
        /**
         * The total count of notices, which can exceed the number of rows on the current page.
         */
        @SerializedName("total")
        public int total;
        @SerializedName("rows")
        //为了方便理解，系统消息的 响应体实体下的 实体名改为 rows = SystemMessage.java，对应json格式中 result下的 rows；
      public List<SystemMessage> rows;
    }
}
