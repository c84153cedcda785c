/*
 * A second-level tab entry whose public fields map to JSON keys by their names.
 */
package com.selvolix.aipeiwan.core.mvp.model.entity;

public class GameTwoTab {
    public String oneName;
    public String twoName;
    public String gameName;
    public String gameId;
}
