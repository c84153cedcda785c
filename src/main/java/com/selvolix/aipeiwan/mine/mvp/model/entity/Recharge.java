package com.selvolix.aipeiwan.mine.mvp.model.entity;

/**
 * One recharge preset of RechargeList. Its members come with the screens that read it (none is built yet).
 */
public class Recharge {
}
