package com.selvolix.aipeiwan.mine.mvp.model.entity;

import java.util.List;

/**
 * Answer of user/black/getBlackList: one page of the user's black list.
 */
public class BlackBean {
    private List<Black> blackList;

    public List<Black> getBlackList() {
        return blackList;
    }
}
