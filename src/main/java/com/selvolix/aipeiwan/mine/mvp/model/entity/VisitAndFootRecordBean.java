package com.selvolix.aipeiwan.mine.mvp.model.entity;

/**
 * Answer of the visit, footprint and collection lists. Its members come with the screens that read it (none is built yet).
 */
public class VisitAndFootRecordBean {
}
