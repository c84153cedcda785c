package com.selvolix.aipeiwan.mine.mvp.model.entity;

/**
 * One accept-orders duration of the time settings list: the text shown and its minutes.
 */
public class OrderTime {

    private String showTime;
    private String time;

    public OrderTime(String showTime, String time) {
        this.showTime = showTime;
        this.time = time;
    }

    public String getShowTime() {
        return showTime;
    }

    public String getTime() {
        return time;
    }
}
