// Stand-in for the backend's wallet endpoints (part of the replacement server, see
// ReplacementServer). Coins (a user's currency) come from recharges: recharge/recharge opens an
// unpaid recharge and answers the Alipay order string or the WeChat prepay parameters; the coins
// are credited only when the payment service reports the payment to recharge/payNotify (it does,
// never the app). Income (a god's balance) comes from settled orders (recordIncome, called by the
// order side) and can be moved into coins at the operator's amounts (seed "changeMoney") while the
// operator's switch (seed "isOpenChange") is on. Recharge presets are seed "rechargeMoney".
package com.selvolix.aipeiwan.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.selvolix.aipeiwan.server.ReplacementServer.ApiException;
import com.selvolix.aipeiwan.server.ReplacementServer.Reply;
import com.selvolix.aipeiwan.server.ReplacementServer.Req;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static com.selvolix.aipeiwan.server.ReplacementServer.fail;
import static com.selvolix.aipeiwan.server.ReplacementServer.ok;

public class WalletEndpoints {

    /** A recharge (JSON keys of RechargeHistory). */
    static final class Recharge {
        String username;
        String createTime;
        double realAmount;
        String outTradeNo;
        transient int userId;
        /** 1 Alipay, 2 WeChat. */
        transient int type;
        transient boolean paid;
    }

    /** An income of a god from one order (JSON keys of Cause). */
    static final class Income {
        String createTime;
        String userName;
        String userHeadPortrait;
        String level;
        String gameName;
        String gameCompany;
        String gameUnitPrice;
        String gameTimeLength;
        String orderNum;
        String serviceFee;
        String income;
        transient int sellerId;
        transient double amount;
    }

    /** A move of income into coins (JSON keys of ChangeRecordList). */
    static final class Change {
        String changeMoney;
        String changeDate;
        transient int userId;
    }

    private final ReplacementServer s;
    private final List<Recharge> recharges = new ArrayList<>();
    private final List<Income> incomes = new ArrayList<>();
    private final List<Change> changes = new ArrayList<>();
    private long nextTradeNo = 1;

    WalletEndpoints(ReplacementServer s) {
        this.s = s;
    }

    void register() {
        s.on("recharge/getRechargeMoney", this::getRechargeMoney);
        s.on("recharge/recharge", this::recharge);
        s.on("recharge/payNotify", this::payNotify);
        s.on("recharge/getRechargeList", this::getRechargeList);
        s.on("incomeRecord/queryIncomeRecordList", this::queryIncomeRecordList);
        s.on("god/change/getIsOpenChange", this::getIsOpenChange);
        s.on("god/change/getChangeMoney", this::getChangeMoney);
        s.on("god/change/ChangeMoney", this::changeMoney);
        s.on("god/change/getChangeRrcordList", this::getChangeRecordList);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // ---- recharge ----

    /** Answers RechargeList {changeMoneyList}: the operator's recharge amounts. */
    Reply getRechargeMoney(Req r) throws ApiException {
        r.requireUser();
        return ok("查询成功", s.obj("changeMoneyList", s.seedList("rechargeMoney")));
    }

    /** Opens an unpaid recharge of amount (yuan, 1 coin each) paid by type 1 (Alipay) or 2 (WeChat). */
    Reply recharge(Req r) throws ApiException {
        UserRecord u = r.requireUser();
        double amount;
        try {
            amount = Double.parseDouble(r.require("amount"));
        } catch (NumberFormatException e) {
            throw fail("充值金额错误");
        }
        if (!(amount > 0)) {
            throw fail("充值金额错误");
        }
        String type = r.require("type");
        if (!"1".equals(type) && !"2".equals(type)) {
            throw fail("支付方式错误");
        }
        Recharge rc = new Recharge();
        rc.outTradeNo = "CZ" + System.currentTimeMillis() + (nextTradeNo++);
        rc.userId = u.userId;
        rc.username = u.userName;
        rc.realAmount = amount;
        rc.type = Integer.parseInt(type);
        rc.createTime = now();
        recharges.add(rc);
        if (rc.type == 1) {
            return ok("下单成功", s.obj("recharge", "out_trade_no=" + rc.outTradeNo + "&total_amount=" + amount
                    + "&subject=充值"));
        }
        return ok("下单成功", s.obj("appid", "YOUR_WECHAT_APP_ID", "partnerid", "0",
                "prepayid", rc.outTradeNo, "noncestr", Long.toHexString(s.random.nextLong()),
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "prepayIdSign", "unsigned"));
    }

    /**
     * The payment service's notice that a recharge was paid (out_trade_no): the coins are credited
     * once. This is the only way coins come from a recharge.
     */
    Reply payNotify(Req r) throws ApiException {
        String tradeNo = r.require("out_trade_no");
        for (Recharge rc : recharges) {
            if (rc.outTradeNo.equals(tradeNo)) {
                if (!rc.paid) {
                    rc.paid = true;
                    UserRecord u = s.userById(rc.userId);
                    u.currency += rc.realAmount;
                }
                return ok("success", null);
            }
        }
        throw fail("订单不存在");
    }

    /** The last recharge that user opened, paid or not (what the payment service was asked to charge), or null. */
    public String lastTradeNo(String phone) {
        UserRecord u = s.userByPhone(phone);
        String last = null;
        for (Recharge rc : recharges) {
            if (u != null && rc.userId == u.userId) {
                last = rc.outTradeNo;
            }
        }
        return last;
    }

    /**
     * Answers RechargeHistoryList {list: {rows}}: the user's paid recharges, newest first, a page of
     * them. Pages count from 0 here, as the history screen asks for them (0 on refresh, then 1, 2...).
     */
    Reply getRechargeList(Req r) throws ApiException {
        UserRecord u = r.requireUser();
        List<Recharge> paid = new ArrayList<>();
        for (Recharge rc : recharges) {
            if (rc.userId == u.userId && rc.paid) {
                paid.add(rc);
            }
        }
        Collections.reverse(paid);
        int pageSize = Math.max(0, r.intParam("pageSize", 10));
        int from = Math.min(paid.size(), Math.max(0, r.intParam("pageNum", 0)) * pageSize);
        List<Recharge> rows = new ArrayList<>(paid.subList(from, Math.min(paid.size(), from + pageSize)));
        return ok("查询成功", s.obj("list", s.obj("rows", rows)));
    }

    // ---- income and exchange ----

    /**
     * Credits a god (seller) with an order's income: the price times the count, less the service
     * fee, goes to the god's balance and into the income records (with the game's name and unit from
     * the catalogue). Called when an order is settled.
     */
    public void recordIncome(int sellerId, int buyerId, int gameId, double unitPrice, int count, String orderNum,
                             double serviceFee) {
        UserRecord seller = s.userById(sellerId);
        UserRecord buyer = s.userById(buyerId);
        String gameName = "";
        String company = "";
        for (JsonElement e : s.seedList("games")) {
            if (e.getAsJsonObject().get("gameId").getAsInt() == gameId) {
                gameName = e.getAsJsonObject().get("gameName").getAsString();
                company = e.getAsJsonObject().get("company").getAsString();
            }
        }
        Income in = new Income();
        in.sellerId = sellerId;
        in.createTime = now();
        in.userName = buyer.userName;
        in.userHeadPortrait = buyer.avatarpath;
        in.level = String.valueOf(buyer.level);
        in.gameName = gameName;
        in.gameCompany = company;
        in.gameUnitPrice = String.valueOf(unitPrice);
        in.gameTimeLength = String.valueOf(count);
        in.orderNum = orderNum;
        in.serviceFee = String.valueOf(serviceFee);
        in.amount = unitPrice * count - serviceFee;
        in.income = String.valueOf(in.amount);
        incomes.add(in);
        seller.balance += in.amount;
        seller.allBalance += in.amount;
    }

    /** The user's income in the month (yyyy-MM). */
    double incomeOf(int userId, String month) {
        double sum = 0;
        for (Income in : incomes) {
            if (in.sellerId == userId && in.createTime.startsWith(month)) {
                sum += in.amount;
            }
        }
        return sum;
    }

    /** The user's income this month, for the user info. */
    double incomeThisMonth(int userId) {
        return incomeOf(userId, new SimpleDateFormat("yyyy-MM").format(new Date()));
    }

    /** Answers CauseRoot {incomeThisMonth, result: {code, total, rows}}: the god's incomes of the month dateStr (yyyy-MM), newest first. */
    Reply queryIncomeRecordList(Req r) throws ApiException {
        UserRecord u = r.requireUser();
        String month = r.require("dateStr");
        if (!month.matches("\\d{4}-\\d{2}")) {
            throw fail("日期格式错误");
        }
        List<Income> rows = new ArrayList<>();
        for (Income in : incomes) {
            if (in.sellerId == u.userId && in.createTime.startsWith(month)) {
                rows.add(0, in);
            }
        }
        return ok("查询成功", s.obj("incomeThisMonth", incomeOf(u.userId, month),
                "result", s.obj("code", 0, "total", rows.size(), "rows", ReplacementServer.page(rows, r))));
    }

    private boolean changeOpen() {
        JsonElement e = s.seed.get("isOpenChange");
        return e != null && "1".equals(e.getAsString());
    }

    /** Answers IsOpenChage {isOpenChange}: whether income may be moved into coins. */
    Reply getIsOpenChange(Req r) throws ApiException {
        r.requireUser();
        return ok("查询成功", s.obj("isOpenChange", changeOpen() ? "1" : "0"));
    }

    /** Answers ChangeMoneyBean {changeMoneyList}: the operator's amounts (dictLabel, dictValue). */
    Reply getChangeMoney(Req r) throws ApiException {
        r.requireUser();
        return ok("查询成功", s.obj("changeMoneyList", s.seedList("changeMoney")));
    }

    /** Moves one of the offered amounts (money = its dictValue) from the user's balance into coins. */
    Reply changeMoney(Req r) throws ApiException {
        UserRecord u = r.requireUser();
        if (!changeOpen()) {
            throw fail("暂未开放转入");
        }
        String money = r.require("money");
        JsonObject offer = null;
        for (JsonElement e : s.seedList("changeMoney")) {
            if (e.getAsJsonObject().get("dictValue").getAsString().equals(money)) {
                offer = e.getAsJsonObject();
            }
        }
        if (offer == null) {
            throw fail("转入金额错误");
        }
        double amount = Double.parseDouble(money);
        if (u.balance < amount) {
            throw fail("余额不足");
        }
        u.balance -= amount;
        u.currency += amount;
        Change c = new Change();
        c.userId = u.userId;
        c.changeMoney = money;
        c.changeDate = now();
        changes.add(c);
        return ok("转入成功", null);
    }

    /** Answers ChangeRecordBean {changeRecordList}: the user's moves into coins, newest first, a page of them. */
    Reply getChangeRecordList(Req r) throws ApiException {
        UserRecord u = r.requireUser();
        List<Change> mine = new ArrayList<>();
        for (Change c : changes) {
            if (c.userId == u.userId) {
                mine.add(0, c);
            }
        }
        return ok("查询成功", s.obj("changeRecordList", ReplacementServer.page(mine, r)));
    }
}
