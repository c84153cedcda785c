/*
 * Plain data holder with public id, name, pic and type strings.
 */
package com.selvolix.aipeiwan.login.mvp.model.entity;

/**
 * 通用事件
 */
public class BaseEvent {

    public String id;
    public String name;
    public String pic;
    public String type;
}
