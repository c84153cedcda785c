/*
 * Public fields with no annotations, so JSON keys must match the field names exactly.
 */
package com.selvolix.aipeiwan.core.mvp.model.entity;

import java.util.List;

public class GameTab {
    public String oneName;
    public String isSingle;
    public String gameId;
    public List<GameTwoTab> twoNameList;
}
