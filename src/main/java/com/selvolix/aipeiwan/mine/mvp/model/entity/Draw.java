package com.selvolix.aipeiwan.mine.mvp.model.entity;

/**
 * A coupon the user has drawn (DrawList). Its members come with the screens that read it (none is built yet).
 */
public class Draw {
}
