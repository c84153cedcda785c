// Stand-in for the backend's quick-order endpoints (part of the replacement server, see
// ReplacementServer). A buyer posts a quick order for a game (fastOrder/createFastOrder: how many
// companions, price per companion within the game's range, sex, tags, "1" system assignment or
// "2" self-selection) and pays it with coins through order/payOrder (payType "3": the coins are
// deducted, refused when too few; Alipay and WeChat answer their pay parameters and leave it
// unpaid). A paid order is offered to the approved companions (GodEndpoints) of its game who have
// the order centre open (isOpenRob "1", MessageEndpoints): one fast detail per companion, which they grab.
// fastStatus (the app's codes): 0 unpaid -> 1 matching -> 4 waiting for the buyer's confirmation
// (all places grabbed) -> 6 in service; 9 matching timed out (coins paid back). A detail's
// showStatus: 1 can grab, 2 grabbed and waiting for the buyer's choice (self-selection),
// 3 grabbed (taken), 4 failed. With system assignment the first grabbers get the places and the
// buyer confirms them (places left empty are paid back); with self-selection the buyer chooses
// exactly peopleNum of the grabbers (fastOrder/userChooseGods). Quick order ids start at 100001,
// so they never meet a booked order's id on order/payOrder. A coupon drawn by the buyer (drawId,
// CouponEndpoints) comes off the price on payment when the order reaches its threshold.
// In service each taken place (detail) has its own status (the app's codes): 2 in service ->
// 4 ended (the companion is credited) -> 5 rated; 6 refund requested (refundType 1 buyer /
// 2 companion, refundStatus 0 pending, 1/3 agreed -> 7 refunded and paid back, 2/4 refused ->
// customer service). The order follows its places: 6 while any is in service or refunding,
// then 7 to rate while any waits for a rating, else 8 done.
package com.selvolix.aipeiwan.server;

import com.google.gson.JsonObject;

import com.selvolix.aipeiwan.server.GodEndpoints.GodRecord;
import com.selvolix.aipeiwan.server.ReplacementServer.ApiException;
import com.selvolix.aipeiwan.server.ReplacementServer.Handler;
import com.selvolix.aipeiwan.server.ReplacementServer.Reply;
import com.selvolix.aipeiwan.server.ReplacementServer.Req;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.selvolix.aipeiwan.server.ReplacementServer.fail;
import static com.selvolix.aipeiwan.server.ReplacementServer.ok;

class QuickOrderEndpoints {

    static final int UNPAID = 0;
    static final int MATCHING = 1;
    static final int AWAIT_CONFIRM = 4;
    static final int IN_SERVICE = 6;
    static final int TO_RATE = 7;
    static final int DONE = 8;
    static final int TIMED_OUT = 9;
    /** How long a paid quick order waits for companions. */
    static final long MATCH_MILLIS = 15 * 60 * 1000;

    static final class Detail {
        int fastDetailId;
        int godId;
        int sellerId;
        /** 1 can grab, 2 waiting for the buyer's choice, 3 taken, 4 failed. */
        int showStatus = 1;
        /** The taken place in service: 0 as its order, then 4 ended, 5 rated, 6 refunding, 7 refunded. */
        int status;
        int refundType;
        int refundStatus;
        String refundDes;
        JsonObject comment;
    }

    static final class QuickRecord {
        int orderId;
        String orderNum;
        int buyerId;
        int gameId;
        String sex;
        String placeType;
        int peopleNum;
        double singlePrice;
        String searchs;
        String describes;
        String payType;
        String drawId;
        int fastStatus = UNPAID;
        String createTime;
        String payDate;
        long expireAt;
        double paidBack;
        double couponPrice;
        final List<Detail> details = new ArrayList<>();
    }

    private final ReplacementServer s;
    private final GodEndpoints gods;
    private final GameEndpoints games;
    private final CouponEndpoints coupons;
    final Map<Integer, QuickRecord> orders = new LinkedHashMap<>();
    private int nextOrderId = 100001;
    private int nextDetailId = 1;

    QuickOrderEndpoints(ReplacementServer s, GodEndpoints gods, GameEndpoints games, CouponEndpoints coupons) {
        this.s = s;
        this.gods = gods;
        this.games = games;
        this.coupons = coupons;
    }

    /** Registers the endpoints; order/payOrder hands ids that are no quick order to the handler registered before. */
    void register(Handler payOrderBefore) {
        s.on("fastOrder/getUserDefinedPrice", this::getUserDefinedPrice);
        s.on("fastOrder/createFastOrder", this::createFastOrder);
        s.on("order/payOrder", r -> orders.containsKey(r.intParam("orderId", 0)) || payOrderBefore == null
                ? payOrder(r) : payOrderBefore.handle(r));
        s.on("fastOrder/getFastDetailInfo", this::getFastDetailInfo);
        s.on("god/getGodListForOrder", this::getGodListForOrder);
        s.on("fastOrder/userChooseGods", this::userChooseGods);
        s.on("fastOrder/buyerConfirmOrder", this::buyerConfirmOrder);
        s.on("order/findFastDetailOrder", this::findFastDetailOrder);
        s.on("fastOrder/sellerGetFastDetailList", this::sellerGetFastDetailList);
        s.on("fastOrder/getShowStatus", this::getShowStatus);
        s.on("fastOrder/sellerGrabFastDetail", r -> grab(r, "1"));
        s.on("fastOrder/sellerGrabFastDetail2", r -> grab(r, "2"));
        s.on("fastOrder/buyerEndOrder", r -> end(r, false));
        s.on("fastOrder/buyerEndOrder2", r -> end(r, true));
        s.on("fastOrder/saveOrderComment", this::saveOrderComment);
        s.on("orderRefund/submitRefundFastDetail", this::submitRefundFastDetail);
        s.on("orderRefund/agreeRefundFastDetail", this::agreeRefundFastDetail);
    }

    private static String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

    /** A matching order past its time ends: the coins of its empty places go back to the buyer. */
    private void expire(QuickRecord q) {
        if (q.fastStatus == MATCHING && System.currentTimeMillis() > q.expireAt) {
            q.fastStatus = TIMED_OUT;
            for (Detail d : q.details) {
                d.showStatus = 4;
            }
            payBack(q, q.peopleNum);
        }
    }

    /** What one place cost the buyer: the paid price (coupon off) shared by the places. */
    private static double perPlace(QuickRecord q) {
        return (q.singlePrice * q.peopleNum - q.couponPrice) / q.peopleNum;
    }

    private void payBack(QuickRecord q, int places) {
        double amount = perPlace(q) * places;
        if (places > 0 && "3".equals(q.payType)) {
            s.userById(q.buyerId).currency += amount;
            q.paidBack += amount;
        }
    }

    private QuickRecord requireOrder(Req r) throws ApiException {
        QuickRecord q = orders.get(r.intParam("orderId", 0));
        if (q == null) {
            throw fail("订单不存在");
        }
        expire(q);
        return q;
    }

    /** The request's quick order when the caller placed it. */
    private QuickRecord myOrder(Req r) throws ApiException {
        UserRecord u = r.requireUser();
        QuickRecord q = requireOrder(r);
        if (q.buyerId != u.userId) {
            throw fail("无权操作该订单");
        }
        return q;
    }

    private int taken(QuickRecord q, int showStatus) {
        int n = 0;
        for (Detail d : q.details) {
            n += d.showStatus == showStatus ? 1 : 0;
        }
        return n;
    }

    // ---- JSON as the app reads it ----

    /** The order: core Order (order centre) and the order module's Order (state screen). */
    JsonObject json(QuickRecord q) {
        List<String> sellers = new ArrayList<>();
        for (Detail d : q.details) {
            if (d.showStatus == 3) {
                sellers.add(String.valueOf(d.sellerId));
            }
        }
        return s.obj("orderId", q.orderId, "orderNum", q.orderNum, "type", "2", "fastStatus", q.fastStatus,
                "placeType", q.placeType, "peopleNum", q.peopleNum, "singlePrice", q.singlePrice,
                "allPrice", q.singlePrice * q.peopleNum - q.couponPrice,
                "actPrice", String.valueOf(q.singlePrice * q.peopleNum - q.couponPrice),
                "couponPrice", q.couponPrice, "realIncome", perPlace(q), "payType", q.payType, "sexSearch", q.sex,
                "searchs", q.searchs, "describes", q.describes, "createTime", q.createTime,
                "appointDate", q.createTime, "payDate", q.payDate,
                "expireDate", q.expireAt == 0 ? null : format(q.expireAt),
                "sellerIds", String.join(",", sellers), "game", games.game(q.gameId),
                "user", s.userById(q.buyerId));
    }

    private GodRecord god(int godId) {
        for (GodRecord g : gods.gods) {
            if (g.godId == godId) {
                return g;
            }
        }
        return null;
    }

    /** FastOrder of the order centre: the companion's detail with its order. */
    private JsonObject fastOrder(QuickRecord q, Detail d) {
        return s.obj("fastDetailId", d.fastDetailId,
                "status", q.fastStatus == MATCHING && d.showStatus == 1 ? "0" : "1",
                "showStatus", String.valueOf(d.showStatus), "god", gods.json(god(d.godId)),
                "user", s.userById(q.buyerId), "order", json(q));
    }

    /** FastDetailOrder of the state screen and the hall's banner: a taken place, or the order alone. */
    private JsonObject detailOrder(QuickRecord q, Detail d) {
        JsonObject o = s.obj("orderId", String.valueOf(q.orderId), "placeType", q.placeType);
        if (d != null) {
            o.add("fastDetailId", s.gson.toJsonTree(d.fastDetailId));
            o.add("god", gods.json(god(d.godId)));
            o.add("seller", s.gson.toJsonTree(s.userById(d.sellerId)));
        }
        return o;
    }

    /** The detail's service state as the order lists read it: 1 waits for the buyer, 2 in service, 3 cancelled. */
    private static int serviceStatus(QuickRecord q) {
        return q.fastStatus == IN_SERVICE ? 2 : q.fastStatus == TIMED_OUT ? 3 : 1;
    }

    /**
     * The user's quick orders for the order lists (order/getOrderList): placed by them, or, as
     * seller, those where they took a place; ongoing (0, 1, 4, 6) or finished. Each with its
     * taken places (fastDetailList).
     */
    List<JsonObject> listed(int userId, boolean asSeller, boolean ongoing) {
        List<JsonObject> l = new ArrayList<>();
        for (QuickRecord q : orders.values()) {
            expire(q);
            boolean mine = !asSeller && q.buyerId == userId;
            List<JsonObject> taken = new ArrayList<>();
            for (Detail d : q.details) {
                if (d.showStatus == 3) {
                    mine |= asSeller && d.sellerId == userId;
                    taken.add(s.obj("fastDetailId", String.valueOf(d.fastDetailId),
                            "status", d.status != 0 ? d.status : serviceStatus(q),
                            "refundType", d.refundType, "refundStatus", d.refundStatus, "refundDes", d.refundDes,
                            "fastOrderComment", d.comment, "order", s.obj("orderId", String.valueOf(q.orderId),
                                    "orderNum", q.orderNum, "placeType", q.placeType, "peopleNum", q.peopleNum,
                                    "singlePrice", String.valueOf(q.singlePrice),
                                    "actPrice", String.valueOf(q.singlePrice * q.peopleNum - q.couponPrice),
                                    "actSinglePrice", String.valueOf(perPlace(q)),
                                    "refundMoney", String.valueOf(perPlace(q))),
                            "seller", s.userById(d.sellerId), "god", gods.json(god(d.godId)),
                            "user", s.userById(q.buyerId), "createTime", System.currentTimeMillis()));
                }
            }
            boolean running = q.fastStatus == UNPAID || q.fastStatus == MATCHING || q.fastStatus == AWAIT_CONFIRM
                    || q.fastStatus == IN_SERVICE;
            if (mine && running == ongoing && !(asSeller && q.fastStatus == UNPAID)) {
                JsonObject o = json(q);
                o.add("fastDetailList", s.gson.toJsonTree(taken));
                l.add(o);
            }
        }
        return l;
    }

    // ---- the buyer ----

    /** DefaultMinAndMaxPrice {minPrice, maxPrice}: the game's price range per companion. */
    Reply getUserDefinedPrice(Req r) throws ApiException {
        JsonObject game = games.requireGame(r);
        return ok("查询成功", s.obj("minPrice", game.get("minPrice").getAsDouble(),
                "maxPrice", game.get("maxPrice").getAsDouble()));
    }

    /** gameId, sex, placeType, peopleNum, payType, singlePrice, searchs, describes, drawId → {orderId}. */
    Reply createFastOrder(Req r) throws ApiException {
        UserRecord u = r.requireUser();
        JsonObject game = games.requireGame(r);
        String placeType = r.require("placeType");
        if (!"1".equals(placeType) && !"2".equals(placeType)) {
            throw fail("参数错误placeType");
        }
        int peopleNum = r.intParam("peopleNum", 0);
        if (peopleNum < 1) {
            throw fail("请选择人数");
        }
        double price;
        try {
            price = Double.parseDouble(r.require("singlePrice"));
        } catch (NumberFormatException e) {
            throw fail("请输入价格");
        }
        if (price < game.get("minPrice").getAsDouble() || price > game.get("maxPrice").getAsDouble()) {
            throw fail("价格需在" + game.get("minPrice").getAsString() + "到" + game.get("maxPrice").getAsString() + "之间");
        }
        QuickRecord q = new QuickRecord();
        q.orderId = nextOrderId++;
        q.createTime = format(System.currentTimeMillis());
        q.orderNum = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()) + q.orderId;
        q.buyerId = u.userId;
        q.gameId = game.get("gameId").getAsInt();
        q.sex = r.param("sex") == null ? "" : r.param("sex");
        q.placeType = placeType;
        q.peopleNum = peopleNum;
        q.singlePrice = price;
        q.searchs = r.param("searchs");
        q.describes = r.param("describes") == null ? "" : r.param("describes");
        q.payType = r.param("payType");
        q.drawId = r.param("drawId");
        orders.put(q.orderId, q);
        return ok("下单成功", s.obj("orderId", String.valueOf(q.orderId)));
    }

    /** orderId, payType: "3" pays with coins (peopleNum × singlePrice); "1"/"2" answer pay parameters. */
    Reply payOrder(Req r) throws ApiException {
        QuickRecord q = myOrder(r);
        if (q.fastStatus != UNPAID) {
            throw fail("订单已支付");
        }
        String payType = r.require("payType");
        CouponEndpoints.Draw draw = coupons.usable(q.buyerId, q.drawId, q.singlePrice * q.peopleNum);
        double off = draw == null ? 0 : Double.parseDouble(draw.coupon.get("usedAmount").getAsString());
        double amount = q.singlePrice * q.peopleNum - off;
        switch (payType) {
            case "3":
                UserRecord buyer = s.userById(q.buyerId);
                if (buyer.currency < amount) {
                    throw fail("喵喵币余额不足，请先充值");
                }
                buyer.currency -= amount;
                if (draw != null) {
                    draw.status = "1";
                    q.couponPrice = off;
                }
                q.payType = payType;
                q.payDate = format(System.currentTimeMillis());
                q.expireAt = System.currentTimeMillis() + MATCH_MILLIS;
                q.fastStatus = MATCHING;
                return ok("支付成功", null);
            case "1":
                return ok(s.obj("recharge", "out_trade_no=" + q.orderNum + "&total_amount=" + amount));
            case "2":
                return ok(s.obj("appid", "", "partnerid", "", "prepayid", q.orderNum,
                        "noncestr", Long.toHexString(s.random.nextLong()),
                        "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "prepayIdSign", ""));
            default:
                throw fail("支付方式错误");
        }
    }

    /** QuickOrder {order, fastDetailList}: the places taken so far (system assignment). */
    Reply getFastDetailInfo(Req r) throws ApiException {
        QuickRecord q = myOrder(r);
        List<JsonObject> l = new ArrayList<>();
        for (Detail d : q.details) {
            if (d.showStatus == 3) {
                l.add(detailOrder(q, d));
            }
        }
        return ok("查询成功", s.obj("order", json(q), "fastDetailList", l));
    }

    /** QuickOrder {order, gods}: the companions who grabbed it (self-selection). */
    Reply getGodListForOrder(Req r) throws ApiException {
        QuickRecord q = myOrder(r);
        List<JsonObject> l = new ArrayList<>();
        for (Detail d : q.details) {
            if (d.showStatus == 2 || d.showStatus == 3) {
                l.add(gods.json(god(d.godId)));
            }
        }
        return ok("查询成功", s.obj("order", json(q), "gods", l));
    }

    /** Self-selection: orderId, godIds (exactly peopleNum of the grabbers); the others fail. */
    Reply userChooseGods(Req r) throws ApiException {
        QuickRecord q = myOrder(r);
        if (!"2".equals(q.placeType) || q.fastStatus != MATCHING) {
            throw fail("订单状态已变化，请刷新");
        }
        List<String> ids = Arrays.asList(r.require("godIds").split(","));
        if (ids.size() != q.peopleNum) {
            throw fail("检查陪练人数，需要" + q.peopleNum + "个大神");
        }
        int found = 0;
        for (Detail d : q.details) {
            found += d.showStatus == 2 && ids.contains(String.valueOf(d.godId)) ? 1 : 0;
        }
        if (found != ids.size()) {
            throw fail("所选大神未抢单");
        }
        for (Detail d : q.details) {
            d.showStatus = ids.contains(String.valueOf(d.godId)) && d.showStatus == 2 ? 3 : 4;
        }
        q.fastStatus = IN_SERVICE;
        return ok("选择成功", null);
    }

    /** System assignment: the buyer confirms the companions who took places; empty places are paid back. */
    Reply buyerConfirmOrder(Req r) throws ApiException {
        QuickRecord q = myOrder(r);
        if (!"1".equals(q.placeType) || (q.fastStatus != MATCHING && q.fastStatus != AWAIT_CONFIRM)) {
            throw fail("订单状态已变化，请刷新");
        }
        int taken = taken(q, 3);
        if (taken == 0) {
            throw fail("还没有大神抢单");
        }
        for (Detail d : q.details) {
            if (d.showStatus != 3) {
                d.showStatus = 4;
            }
        }
        payBack(q, q.peopleNum - taken);
        q.fastStatus = IN_SERVICE;
        return ok("确认成功", null);
    }

    /** FastDetailOrderList {result}: the caller's quick orders still matching or waiting for confirmation. */
    Reply findFastDetailOrder(Req r) throws ApiException {
        UserRecord u = r.requireUser();
        List<JsonObject> l = new ArrayList<>();
        for (QuickRecord q : orders.values()) {
            expire(q);
            if (q.buyerId == u.userId && (q.fastStatus == MATCHING || q.fastStatus == AWAIT_CONFIRM)) {
                l.add(detailOrder(q, null));
            }
        }
        return ok("查询成功", s.obj("result", l));
    }

    // ---- the companion ----

    /** The caller's approved skill for the game, or null. */
    private GodRecord skillOf(int userId, int gameId) {
        for (GodRecord g : gods.gods) {
            if (g.userId == userId && g.gameId == gameId && "1".equals(g.status)) {
                return g;
            }
        }
        return null;
    }

    /**
     * OrderCenterList {list}: the matching quick orders offered to the calling companion that are
     * not among fastOrderId (the comma-joined detail ids it already holds). Only approved
     * companions of the order's game with the order centre open get offers, never for their own
     * orders, and only of the sex the buyer asked for.
     */
    Reply sellerGetFastDetailList(Req r) throws ApiException {
        UserRecord u = r.requireUser();
        if (!GodEndpoints.GOD_USER_TYPE.equals(u.userType)) {
            throw fail("请先成为大神");
        }
        List<String> known = ids(r);
        List<JsonObject> l = new ArrayList<>();
        if (!"1".equals(u.isOpenRob)) {
            return ok("查询成功", s.obj("list", l));
        }
        for (QuickRecord q : orders.values()) {
            expire(q);
            GodRecord g = skillOf(u.userId, q.gameId);
            if (q.fastStatus != MATCHING || g == null || q.buyerId == u.userId
                    || (!q.sex.isEmpty() && !q.sex.equals(u.sex))) {
                continue;
            }
            Detail d = null;
            for (Detail x : q.details) {
                if (x.sellerId == u.userId) {
                    d = x;
                }
            }
            if (d == null) {
                d = new Detail();
                d.fastDetailId = nextDetailId++;
                d.godId = g.godId;
                d.sellerId = u.userId;
                q.details.add(d);
            }
            if (!known.contains(String.valueOf(d.fastDetailId))) {
                l.add(fastOrder(q, d));
            }
        }
        return ok("查询成功", s.obj("list", l));
    }

    private static List<String> ids(Req r) {
        String v = r.param("fastOrderId");
        return v == null || v.trim().isEmpty() ? new ArrayList<>() : Arrays.asList(v.trim().split(","));
    }

    /** The caller's details among fastDetailId (or fastOrderId) with their order. */
    private Object[] myDetail(Req r, String id) throws ApiException {
        UserRecord u = r.requireUser();
        for (QuickRecord q : orders.values()) {
            for (Detail d : q.details) {
                if (String.valueOf(d.fastDetailId).equals(id) && d.sellerId == u.userId) {
                    expire(q);
                    return new Object[]{q, d};
                }
            }
        }
        return null;
    }

    /** OrderCenterList {list}: the current state of the caller's details fastOrderId (comma-joined). */
    Reply getShowStatus(Req r) throws ApiException {
        List<JsonObject> l = new ArrayList<>();
        for (String id : ids(r)) {
            Object[] qd = myDetail(r, id);
            if (qd != null) {
                l.add(fastOrder((QuickRecord) qd[0], (Detail) qd[1]));
            }
        }
        return ok("查询成功", s.obj("list", l));
    }

    /**
     * The companion grabs a detail (fastDetailId): GetOrderStatus {showStatus}. With system
     * assignment ("1") the grab takes a free place (3; the last place moves the order on to the
     * buyer's confirmation and the other offers fail); with self-selection ("2") it waits for the
     * buyer's choice (2).
     */
    Reply grab(Req r, String placeType) throws ApiException {
        Object[] qd = myDetail(r, r.require("fastDetailId"));
        if (qd == null) {
            throw fail("订单不存在");
        }
        QuickRecord q = (QuickRecord) qd[0];
        Detail d = (Detail) qd[1];
        if (!placeType.equals(q.placeType)) {
            throw fail("参数错误placeType");
        }
        if (q.fastStatus != MATCHING || d.showStatus == 4) {
            d.showStatus = 4;
            return new Reply(ReplacementServer.FAILURE, "订单已被抢走或取消", s.obj("showStatus", 4));
        }
        if (d.showStatus != 1) {
            return new Reply(ReplacementServer.FAILURE, "已抢过该订单", s.obj("showStatus", d.showStatus));
        }
        if ("2".equals(placeType)) {
            d.showStatus = 2;
            return ok("抢单成功，等待用户选择", s.obj("showStatus", 2));
        }
        d.showStatus = 3;
        if (taken(q, 3) == q.peopleNum) {
            q.fastStatus = AWAIT_CONFIRM;
            for (Detail x : q.details) {
                if (x.showStatus == 1) {
                    x.showStatus = 4;
                }
            }
        }
        return ok("抢单成功", s.obj("showStatus", 3));
    }

    // ---- service end, rating and refunds of a taken place ----

    /** The taken place fastDetailId of the request's order. */
    private static Detail place(QuickRecord q, Req r) throws ApiException {
        String id = r.require("fastDetailId");
        for (Detail d : q.details) {
            if (d.showStatus == 3 && String.valueOf(d.fastDetailId).equals(id)) {
                return d;
            }
        }
        throw fail("订单不存在");
    }

    private static int status(QuickRecord q, Detail d) {
        return d.status != 0 ? d.status : q.fastStatus == IN_SERVICE ? 2 : 1;
    }

    /** The order follows its places: in service while any is in service or refunding, then to rate, else done. */
    private void follow(QuickRecord q) {
        boolean running = false;
        boolean toRate = false;
        for (Detail d : q.details) {
            if (d.showStatus == 3) {
                int st = status(q, d);
                running |= st == 2 || st == 6;
                toRate |= st == 4;
            }
        }
        q.fastStatus = running ? IN_SERVICE : toRate ? TO_RATE : DONE;
    }

    /**
     * The buyer ends the service: the whole order (orderId), or one place (orderId, fastDetailId).
     * Each place ended credits its companion and waits for a rating.
     */
    Reply end(Req r, boolean onePlace) throws ApiException {
        QuickRecord q = myOrder(r);
        if (q.fastStatus != IN_SERVICE) {
            throw fail("订单状态已变化，请刷新");
        }
        List<Detail> ending = new ArrayList<>();
        if (onePlace) {
            ending.add(place(q, r));
        } else {
            ending.addAll(q.details);
        }
        int n = 0;
        for (Detail d : ending) {
            if (d.showStatus == 3 && status(q, d) == 2) {
                d.status = 4;
                s.wallet.recordIncome(d.sellerId, q.buyerId, q.gameId, perPlace(q), 1, q.orderNum, 0);
                s.userById(d.sellerId).orderNum++;
                god(d.godId).orderNum++;
                n++;
            }
        }
        if (n == 0) {
            throw fail("订单状态已变化，请刷新");
        }
        follow(q);
        return ok("服务已完成", null);
    }

    /** The buyer rates an ended place: orderId, fastDetailId, fraction (1-5), content. */
    Reply saveOrderComment(Req r) throws ApiException {
        QuickRecord q = myOrder(r);
        Detail d = place(q, r);
        if (status(q, d) != 4) {
            throw fail("订单状态已变化，请刷新");
        }
        int fraction = r.intParam("fraction", 0);
        if (fraction < 1 || fraction > 5) {
            throw fail("请选择评分");
        }
        d.comment = s.obj("orderId", q.orderId, "fastDetailId", d.fastDetailId, "userId", d.sellerId,
                "commentUserId", q.buyerId, "content", r.param("content") == null ? "" : r.param("content"),
                "fraction", fraction, "createtDate", format(System.currentTimeMillis()));
        d.status = 5;
        follow(q);
        god(d.godId).rate(fraction);
        return ok("评价成功", null);
    }

    /**
     * A refund request for a place in service: orderId, fastDetailId, refundDes. From the buyer
     * it is refund type 1, from the place's companion type 2; the other side answers it.
     */
    Reply submitRefundFastDetail(Req r) throws ApiException {
        UserRecord u = r.requireUser();
        QuickRecord q = requireOrder(r);
        Detail d = place(q, r);
        if (u.userId != q.buyerId && u.userId != d.sellerId) {
            throw fail("无权操作该订单");
        }
        if (status(q, d) != 2) {
            throw fail("订单状态已变化，请刷新");
        }
        d.refundDes = r.require("refundDes");
        d.refundType = u.userId == q.buyerId ? 1 : 2;
        d.refundStatus = 0;
        d.status = 6;
        return ok("退款申请已提交", null);
    }

    /**
     * The other side answers a pending refund request of a place: type "1" agrees (the buyer gets
     * the place's coins back), "2" refuses (customer service takes over).
     */
    Reply agreeRefundFastDetail(Req r) throws ApiException {
        UserRecord u = r.requireUser();
        QuickRecord q = requireOrder(r);
        Detail d = place(q, r);
        if (status(q, d) != 6 || d.refundStatus != 0) {
            throw fail("退款已处理");
        }
        boolean bySeller = d.refundType == 1;
        if (u.userId != (bySeller ? d.sellerId : q.buyerId)) {
            throw fail("无权操作该订单");
        }
        String type = r.require("type");
        if ("1".equals(type)) {
            d.refundStatus = bySeller ? 1 : 3;
            d.status = 7;
            payBack(q, 1);
            follow(q);
            return ok("已同意退款", null);
        } else if ("2".equals(type)) {
            d.refundStatus = bySeller ? 2 : 4;
            return ok("已拒绝退款", null);
        }
        throw fail("参数错误type");
    }

    /** The quick order's state for checks: fastStatus, the taken companions' user ids and the coins paid back. */
    JsonObject state(int orderId) {
        QuickRecord q = orders.get(orderId);
        if (q == null) {
            return null;
        }
        expire(q);
        JsonObject o = json(q);
        o.add("paidBack", s.gson.toJsonTree(q.paidBack));
        List<JsonObject> places = new ArrayList<>();
        for (Detail d : q.details) {
            if (d.showStatus == 3) {
                places.add(s.obj("fastDetailId", d.fastDetailId, "status", status(q, d), "refundType", d.refundType,
                        "refundStatus", d.refundStatus, "fastOrderComment", d.comment));
            }
        }
        o.add("places", s.gson.toJsonTree(places));
        return o;
    }
}
