package com.selvolix.aipeiwan.core.widgets.video.bean;

/**
 * A video of the player's list together with the dynamic (and its uploader) it belongs to.
 */
public abstract class BaseVideoSourceModel {

    protected String videoId;
    protected VideoResponse.UserDynamicsEntity user;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public VideoResponse.UserDynamicsEntity getUser() {
        return user;
    }

    public void setUser(VideoResponse.UserDynamicsEntity user) {
        this.user = user;
    }
}
