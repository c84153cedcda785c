package com.selvolix.aipeiwan.mine.mvp.model.entity;

/**
 * One sign-in award day of SignAward. Its members come with the screens that read it (none is built yet).
 */
public class Sign {
}
