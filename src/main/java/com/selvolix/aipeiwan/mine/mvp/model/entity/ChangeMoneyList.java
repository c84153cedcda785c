package com.selvolix.aipeiwan.mine.mvp.model.entity;

/**
 * One exchange preset of ChangeMoneyBean. Its members come with the screens that read it (none is built yet).
 */
public class ChangeMoneyList {
}
