package com.selvolix.aipeiwan.mine.mvp.model.entity;

/**
 * One exchange record of ChangeRecordBean. Its members come with the screens that read it (none is built yet).
 */
public class ChangeRecordList {
}
