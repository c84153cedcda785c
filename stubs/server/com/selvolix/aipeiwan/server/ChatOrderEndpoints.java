// Stand-in for the backend's chat-order endpoints (part of the replacement server, see
// ReplacementServer): the order a chat shows, from the orders of OrderEndpoints. By chat partner it
// is the latest order between the caller and that user (either side buying); by id, that order when
// the caller is its buyer or companion. Answers ChatOrder {order} (order null when there is none).
package com.selvolix.aipeiwan.server;

import com.selvolix.aipeiwan.server.ReplacementServer.ApiException;
import com.selvolix.aipeiwan.server.ReplacementServer.Reply;
import com.selvolix.aipeiwan.server.ReplacementServer.Req;

import static com.selvolix.aipeiwan.server.ReplacementServer.ok;

class ChatOrderEndpoints {

    private final ReplacementServer s;
    private final OrderEndpoints orders;

    ChatOrderEndpoints(ReplacementServer s, OrderEndpoints orders) {
        this.s = s;
        this.orders = orders;
    }

    void register() {
        s.on("chatOrder/findOrderByChat", this::findOrderByChat);
        s.on("chatOrder/findOrderId", this::findOrderId);
    }

    private static boolean between(OrderEndpoints.OrderRecord o, int a, int b) {
        return (o.buyerId == a && o.sellerId == b) || (o.buyerId == b && o.sellerId == a);
    }

    /** chatUserId: the chat partner. */
    Reply findOrderByChat(Req r) throws ApiException {
        UserRecord me = r.requireUser();
        int other = r.intParam("chatUserId", 0);
        OrderEndpoints.OrderRecord latest = null;
        for (OrderEndpoints.OrderRecord o : orders.orders.values()) {
            if (between(o, me.userId, other)) {
                latest = o;
            }
        }
        return ok("查询成功", s.obj("order", latest == null ? null : orders.json(latest)));
    }

    /** orderId: an order of the caller's. */
    Reply findOrderId(Req r) throws ApiException {
        UserRecord me = r.requireUser();
        OrderEndpoints.OrderRecord o = orders.orders.get(r.intParam("orderId", 0));
        boolean mine = o != null && (o.buyerId == me.userId || o.sellerId == me.userId);
        return ok("查询成功", s.obj("order", mine ? orders.json(o) : null));
    }
}
