/*
 * Orders games by ascending category id. For ids 3 and 5, compare returns -2, which places the
 * first game earlier.
 */
package com.selvolix.aipeiwan.order.mvp.presenter;

import com.selvolix.aipeiwan.core.mvp.model.entity.Game;

import java.util.Comparator;

class GameCategoryComparator implements Comparator<Game> {
    @Override
    public int compare(Game o1, Game o2) {
        return o1.getCategoryId() - o2.getCategoryId();
    }
}
