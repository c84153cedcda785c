package com.selvolix.aipeiwan.core.mvp.model.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * A row of a game list grouped by category: either a header with the category name or a game
 * with the id of the category it sits under.
 */
public class SectionGame extends SectionEntity<Game> {
    private int categoryId;

    public SectionGame(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public SectionGame(Game game, int categoryId) {
        super(game);
        this.categoryId = categoryId;
    }

    public Game getGame() {
        return t;
    }
}
