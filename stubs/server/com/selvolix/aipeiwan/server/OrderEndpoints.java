// Stand-in for the backend's order endpoints (part of the replacement server, see ReplacementServer):
// a buyer books a companion's skill (order/createOrder), pays it with coins (the buyer's currency
// is deducted; Alipay and WeChat answer their pay parameters and leave the order unpaid), and the
// order moves through the status codes the app's order lists read:
// 0 unpaid -> 1 awaiting the companion -> 5 awaiting the buyer's confirmation (or 4 refused, paid
// back) -> 7 in service -> 8 to rate (the companion is credited) -> 9 done. From 7 a refund
// request by either side makes it 10 (refundType 1 buyer / 2 companion; refundStatus 0 pending,
// 1/3 agreed -> 11 refunded and paid back, 2/4 refused -> customer service).
// What is booked is a companion's approved skill of the god store (GodEndpoints); finished orders
// count towards its order number and ratings make its score.
package com.selvolix.aipeiwan.server;

import com.google.gson.JsonObject;

import com.selvolix.aipeiwan.server.ReplacementServer.ApiException;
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
import static com.selvolix.aipeiwan.server.ReplacementServer.page;

class OrderEndpoints {

    static final int UNPAID = 0;
    static final int AWAIT_GOD = 1;
    static final int GOD_REFUSED = 4;
    static final int AWAIT_BUYER = 5;
    static final int IN_SERVICE = 7;
    static final int TO_RATE = 8;
    static final int DONE = 9;
    static final int REFUNDING = 10;
    static final int REFUNDED = 11;
    /** Statuses listed under "进行中" (type 1); the others are finished (type 2). */
    static final List<Integer> ONGOING = Arrays.asList(UNPAID, AWAIT_GOD, AWAIT_BUYER, IN_SERVICE, REFUNDING);

    static final class OrderRecord {
        int orderId;
        String orderNum;
        int buyerId;
        int sellerId;
        int godId;
        int gameId;
        int number;
        double singlePrice;
        double allPrice;
        double couponPrice;
        String payType;
        String payDate;
        String appointDate;
        String createTime;
        String areaType;
        String sysType;
        String describes;
        int status = UNPAID;
        Integer refundType;
        Integer refundStatus;
        String refundDes;
        Double refundMoney;
        JsonObject orderComment;
    }

    private final ReplacementServer s;
    private final GodEndpoints gods;
    final Map<Integer, OrderRecord> orders = new LinkedHashMap<>();
    /** The quick orders, listed with these (set by ReplacementServer). */
    QuickOrderEndpoints quickOrders;
    private int nextOrderId = 1;

    OrderEndpoints(ReplacementServer s, GodEndpoints gods) {
        this.s = s;
        this.gods = gods;
    }

    void register() {
        s.on("order/createOrder", this::createOrder);
        s.on("order/payOrder", this::payOrder);
        s.on("order/getOrderList", this::getOrderList);
        s.on("order/sellerConfirmOrder", this::sellerConfirmOrder);
        s.on("order/sellerRefuseOrder", this::sellerRefuseOrder);
        s.on("order/buyerConfirmOrder", r -> move(r, false, AWAIT_BUYER, IN_SERVICE, "已确认，陪练开始"));
        s.on("order/buyerEndOrder", this::buyerEndOrder);
        s.on("order/saveOrderComment", this::saveOrderComment);
        s.on("orderRefund/submitRefundOrder", this::submitRefundOrder);
        s.on("orderRefund/agreeRefundOrder", this::agreeRefundOrder);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** The skill of that id, or null. */
    private GodEndpoints.GodRecord god(int godId) {
        for (GodEndpoints.GodRecord g : gods.gods) {
            if (g.godId == godId) {
                return g;
            }
        }
        return null;
    }

    /** The Order entity of the app's order lists. */
    JsonObject json(OrderRecord o) {
        JsonObject god = gods.json(god(o.godId));
        return s.obj("orderId", String.valueOf(o.orderId), "orderNum", o.orderNum, "type", 1,
                "status", o.status, "refundType", o.refundType, "refundStatus", o.refundStatus,
                "refundMoney", o.refundMoney, "refundDes", o.refundDes,
                "allPrice", String.valueOf(o.allPrice), "actPrice", String.valueOf(o.allPrice),
                "singlePrice", String.valueOf(o.singlePrice), "couponPrice", String.valueOf(o.couponPrice),
                "realIncome", o.singlePrice, "number", String.valueOf(o.number), "payType", o.payType,
                "payDate", o.payDate, "appointDate", o.appointDate, "createTime", o.createTime,
                "areaType", o.areaType, "sysType", o.sysType, "describes", o.describes,
                "game", god.get("game"), "user", s.userById(o.buyerId), "seller", s.userById(o.sellerId),
                "god", god, "orderComment", o.orderComment);
    }

    private OrderRecord requireOrder(Req r) throws ApiException {
        OrderRecord o = orders.get(r.intParam("orderId", 0));
        if (o == null) {
            throw fail("订单不存在");
        }
        return o;
    }

    /** The order of the request, when the caller is its companion (seller) or its buyer. */
    private OrderRecord myOrder(Req r, boolean asSeller) throws ApiException {
        UserRecord u = r.requireUser();
        OrderRecord o = requireOrder(r);
        if ((asSeller ? o.sellerId : o.buyerId) != u.userId) {
            throw fail("无权操作该订单");
        }
        return o;
    }

    private static void expect(OrderRecord o, int status) throws ApiException {
        if (o.status != status) {
            throw fail("订单状态已变化，请刷新");
        }
    }

    /** Books a skill: gameId, sellerId, godId, number, payType, areaType, sysType, appointDate, describes. */
    Reply createOrder(Req r) throws ApiException {
        UserRecord u = r.requireUser();
        GodEndpoints.GodRecord g = god(r.intParam("godId", 0));
        if (g == null || !"1".equals(g.status) || g.userId != r.intParam("sellerId", 0)) {
            throw fail("陪练不存在");
        }
        if (g.isOpenOrder != 1) {
            throw fail("该陪练暂不接单");
        }
        if (g.userId == u.userId) {
            throw fail("不能给自己下单");
        }
        int number = r.intParam("number", 1);
        if (number < 1) {
            throw fail("请选择数量");
        }
        OrderRecord o = new OrderRecord();
        o.orderId = nextOrderId++;
        o.createTime = now();
        o.orderNum = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()) + o.orderId;
        o.buyerId = u.userId;
        o.sellerId = g.userId;
        o.godId = g.godId;
        o.gameId = g.gameId;
        o.number = number;
        o.singlePrice = g.price;
        o.allPrice = g.price * number;
        o.payType = r.param("payType");
        o.appointDate = r.require("appointDate");
        o.areaType = r.param("areaType");
        o.sysType = r.param("sysType");
        o.describes = r.param("describes") == null ? "" : r.param("describes");
        orders.put(o.orderId, o);
        return ok("下单成功", s.obj("orderId", String.valueOf(o.orderId)));
    }

    /**
     * Pays an unpaid order: "3" with the buyer's coins (refused when too few); "1" Alipay and "2"
     * WeChat answer their pay parameters, and the order stays unpaid.
     */
    Reply payOrder(Req r) throws ApiException {
        OrderRecord o = myOrder(r, false);
        expect(o, UNPAID);
        String payType = r.require("payType");
        UserRecord buyer = s.userById(o.buyerId);
        switch (payType) {
            case "3":
                if (buyer.currency < o.allPrice) {
                    throw fail("喵喵币余额不足，请先充值");
                }
                buyer.currency -= o.allPrice;
                o.payType = payType;
                o.payDate = now();
                o.status = AWAIT_GOD;
                s.messages.notifyOrder(o.sellerId, "您有新的订单：" + buyer.userName + "预约了" + o.appointDate, json(o), "待接单");
                return ok("支付成功", null);
            case "1":
                return ok(s.obj("recharge", "app_id=&biz_content=" + o.orderNum + "&total_amount=" + o.allPrice));
            case "2":
                return ok(s.obj("appid", "", "partnerid", "", "prepayid", o.orderNum,
                        "noncestr", Long.toHexString(s.random.nextLong()), "timestamp",
                        String.valueOf(System.currentTimeMillis() / 1000), "prepayIdSign", ""));
            default:
                throw fail("支付方式错误");
        }
    }

    /** type "1" orders in progress / "2" finished; searchType "1" placed by me / "2" taken by me; newest first. */
    Reply getOrderList(Req r) throws ApiException {
        UserRecord u = r.requireUser();
        boolean ongoing = !"2".equals(r.param("type"));
        boolean asSeller = "2".equals(r.param("searchType"));
        List<JsonObject> list = new ArrayList<>();
        List<OrderRecord> all = new ArrayList<>(orders.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            OrderRecord o = all.get(i);
            if ((asSeller ? o.sellerId : o.buyerId) == u.userId && ONGOING.contains(o.status) == ongoing
                    && !(asSeller && o.status == UNPAID)) {
                list.add(json(o));
            }
        }
        if (quickOrders != null) {
            // Quick orders (QuickOrderEndpoints) are listed with these, newest first.
            list.addAll(quickOrders.listed(u.userId, asSeller, ongoing));
            list.sort((a, b) -> b.get("createTime").getAsString().compareTo(a.get("createTime").getAsString()));
        }
        return ok("查询成功", s.obj("list", page(list, r)));
    }

    private Reply move(Req r, boolean asSeller, int from, int to, String message) throws ApiException {
        OrderRecord o = myOrder(r, asSeller);
        expect(o, from);
        o.status = to;
        return ok(message, null);
    }

    /** The companion takes a paid order; the buyer is told to confirm it. */
    Reply sellerConfirmOrder(Req r) throws ApiException {
        Reply reply = move(r, true, AWAIT_GOD, AWAIT_BUYER, "接单成功");
        OrderRecord o = requireOrder(r);
        s.messages.notifyOrder(o.buyerId, "陪练已接单，请确认订单" + o.orderNum, json(o), "待确认");
        return reply;
    }

    /** The companion refuses a paid order: the buyer gets the coins back. */
    Reply sellerRefuseOrder(Req r) throws ApiException {
        OrderRecord o = myOrder(r, true);
        expect(o, AWAIT_GOD);
        o.status = GOD_REFUSED;
        payBack(o);
        s.messages.notifyOrder(o.buyerId, "陪练已取消订单" + o.orderNum + "，费用已退回", json(o), "已取消");
        return ok("已拒单", null);
    }

    private void payBack(OrderRecord o) {
        if ("3".equals(o.payType)) {
            s.userById(o.buyerId).currency += o.allPrice;
        }
        o.refundMoney = o.allPrice;
    }

    /** The buyer ends the service: the companion is credited and the order waits for a rating. */
    Reply buyerEndOrder(Req r) throws ApiException {
        OrderRecord o = myOrder(r, false);
        expect(o, IN_SERVICE);
        o.status = TO_RATE;
        UserRecord seller = s.userById(o.sellerId);
        s.wallet.recordIncome(o.sellerId, o.buyerId, o.gameId, o.singlePrice, o.number, o.orderNum, 0);
        seller.orderNum++;
        god(o.godId).orderNum++;
        return ok("服务已完成", null);
    }

    /** The buyer rates a finished order: orderId, fraction (1-5), content. */
    Reply saveOrderComment(Req r) throws ApiException {
        UserRecord u = r.requireUser();
        OrderRecord o = myOrder(r, false);
        expect(o, TO_RATE);
        int fraction = r.intParam("fraction", 0);
        if (fraction < 1 || fraction > 5) {
            throw fail("请选择评分");
        }
        o.orderComment = s.obj("orderId", o.orderId, "userId", o.sellerId, "commentUserId", u.userId,
                "content", r.param("content") == null ? "" : r.param("content"), "fraction", fraction,
                "createtDate", now());
        o.status = DONE;
        god(o.godId).rate(fraction);
        return ok("评价成功", null);
    }

    /**
     * A refund request for an order in service: orderId, refundDes. From the buyer it is refund
     * type 1, from the companion type 2; the other side answers it.
     */
    Reply submitRefundOrder(Req r) throws ApiException {
        UserRecord u = r.requireUser();
        OrderRecord o = requireOrder(r);
        if (u.userId != o.buyerId && u.userId != o.sellerId) {
            throw fail("无权操作该订单");
        }
        expect(o, IN_SERVICE);
        o.refundDes = r.require("refundDes");
        o.refundType = u.userId == o.buyerId ? 1 : 2;
        o.refundStatus = 0;
        o.status = REFUNDING;
        return ok("退款申请已提交", null);
    }

    /**
     * The other side answers a pending refund request: type "1" agrees (the buyer is paid back),
     * "2" refuses (customer service takes over). A buyer's request is answered by the companion.
     */
    Reply agreeRefundOrder(Req r) throws ApiException {
        OrderRecord o = requireOrder(r);
        expect(o, REFUNDING);
        if (o.refundStatus == null || o.refundStatus != 0) {
            throw fail("退款已处理");
        }
        boolean bySeller = o.refundType == 1;
        myOrder(r, bySeller);
        String type = r.require("type");
        if ("1".equals(type)) {
            o.refundStatus = bySeller ? 1 : 3;
            o.status = REFUNDED;
            payBack(o);
            return ok("已同意退款", null);
        } else if ("2".equals(type)) {
            o.refundStatus = bySeller ? 2 : 4;
            return ok("已拒绝退款", null);
        }
        throw fail("参数错误type");
    }
}
