/*
 * Keeps liker names, content and a creation Date in private fields only.
 */
package com.selvolix.aipeiwan.news.mvp.model.entity;

import java.util.Date;

public class VideoEntity {

    private String likeUserNames;
    private String content;
    private Date createDate;

}
