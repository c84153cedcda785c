/*
 * One FAQ entry whose public fields Gson fills by name, with every value kept as a string,
 * including the id and the date.
 */
package com.selvolix.aipeiwan.message.mvp.model.entity;

import java.io.Serializable;

/*用于存放问题实体列表中的每一个问题实例*/
public class Ques implements Serializable {
    /**
     * questionId : 1
     * question : 如何添加地址？
     * answer : 开启我的-设置-修改个人资料-添加个人信息-添加地址
     * createDate : 2018-07-30 10:04:16
     */

    public String questionId;
    public String question;
    public String answer;
    public String createDate;
}
