package com.selvolix.aipeiwan.core.widgets.video.bean;

/**
 * Videos of the short-video player's list.
 */
public class LittleMineVideoInfo {

    public static class VideoListBean extends BaseVideoSourceModel {
    }
}
