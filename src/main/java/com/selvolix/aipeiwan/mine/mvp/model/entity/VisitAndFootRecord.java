package com.selvolix.aipeiwan.mine.mvp.model.entity;

import com.selvolix.aipeiwan.core.mvp.model.entity.User;

/**
 * One row of the visitor, footprint or collection list: the user shown and when
 * (yyyy-MM-dd HH:mm:ss).
 */
public class VisitAndFootRecord {
    private User visitUser;
    private String visitDate;

    public User getVisitUser() {
        return visitUser;
    }

    public String getVisitDate() {
        return visitDate;
    }
}
