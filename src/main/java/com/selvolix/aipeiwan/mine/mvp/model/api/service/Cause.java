/*
 * Describes one income record. The game, price, duration, earnings and the buyer's display details
 * are all kept as text, so any arithmetic needs parsing first. The order, seller and user are held
 * as nested core entities. CauseResult.rows carries a page of these records.
 */
package com.selvolix.aipeiwan.mine.mvp.model.api.service;

import com.selvolix.aipeiwan.core.mvp.model.entity.Order;
import com.selvolix.aipeiwan.core.mvp.model.entity.User;

public  class Cause {
    public String createTime;
    public String gameCompany;
    public String gameName;
    public String gameTimeLength;
    public String gameUnitPrice;
    public String income;
    public String incomeType;
    public String isShow;
    public String level;
    private Order order;
    public String orderNum;
    private User seller;
    public String serviceFee;
    private User user;
    public String userHeadPortrait;
    public String userName;
    public String vipLevel;
}
