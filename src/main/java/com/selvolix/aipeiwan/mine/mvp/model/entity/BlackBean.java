package com.selvolix.aipeiwan.mine.mvp.model.entity;

/**
 * Answer of user/black/getBlackList. Its members come with the screens that read it (none is built yet).
 */
public class BlackBean {
}
