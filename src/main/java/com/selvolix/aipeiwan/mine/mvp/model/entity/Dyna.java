/*
 * Plain holder with public fields for an int type plus cover URL, play URL and video id strings.
 */
package com.selvolix.aipeiwan.mine.mvp.model.entity;

public class Dyna {

    public int type;
    public String coverURL;
    public String playURL;
    public String videoId;
}
