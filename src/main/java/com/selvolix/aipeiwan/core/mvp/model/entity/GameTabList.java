/*
 * Holds the GameTab array read from the "mapList" key.
 */
package com.selvolix.aipeiwan.core.mvp.model.entity;

import java.util.List;

public class GameTabList {
    public List<GameTab> mapList;
}
