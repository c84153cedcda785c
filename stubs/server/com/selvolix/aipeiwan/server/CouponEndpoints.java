// Stand-in for the backend's coupon endpoints (part of the replacement server, see
// ReplacementServer): the login coupons that a user may draw once each, and the user's drawn
// coupons (Draw {drawId, couponId, invalidDate, coupon}), which the order and wallet screens list.
package com.selvolix.aipeiwan.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.selvolix.aipeiwan.server.ReplacementServer.ApiException;
import com.selvolix.aipeiwan.server.ReplacementServer.Reply;
import com.selvolix.aipeiwan.server.ReplacementServer.Req;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static com.selvolix.aipeiwan.server.ReplacementServer.fail;
import static com.selvolix.aipeiwan.server.ReplacementServer.ok;

class CouponEndpoints {

    /** A coupon in a user's hands. */
    static final class Draw {
        String drawId;
        String couponId;
        String invalidDate;
        /** "0" usable, "1" used. */
        String status = "0";
        JsonObject coupon;
        transient int userId;
    }

    private final ReplacementServer s;
    final List<Draw> draws = new ArrayList<>();
    private int nextDrawId = 1;

    CouponEndpoints(ReplacementServer s) {
        this.s = s;
    }

    void register() {
        s.on("user/coupon/loginCouponList", this::loginCouponList);
        s.on("user/coupon/drawCoupon", this::drawCoupon);
        s.on("user/coupon/getCouponList", this::getCouponList);
    }

    private boolean drawn(int userId, String couponId) {
        for (Draw d : draws) {
            if (d.userId == userId && d.couponId.equals(couponId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The user's usable draw drawId (not used, not expired) when an order of that total reaches
     * its coupon's threshold (withAmount, none when empty), or null.
     */
    Draw usable(int userId, String drawId, double total) {
        String today = LocalDate.now().toString();
        for (Draw d : draws) {
            if (d.userId == userId && d.drawId.equals(drawId) && "0".equals(d.status)
                    && d.invalidDate.compareTo(today) >= 0) {
                String with = d.coupon.get("withAmount").getAsString();
                return with.isEmpty() || total >= Double.parseDouble(with) ? d : null;
            }
        }
        return null;
    }

    /** The seed's login coupons ("loginCoupons": couponId, usedAmount, withAmount, validDays). */
    private JsonObject loginCoupon(String couponId) {
        for (JsonElement e : s.seedList("loginCoupons")) {
            if (e.getAsJsonObject().get("couponId").getAsString().equals(couponId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Answers Coupons {couponList}: the login coupons this user has not drawn yet. */
    Reply loginCouponList(Req r) throws ApiException {
        UserRecord u = r.requireUser();
        List<JsonObject> offered = new ArrayList<>();
        for (JsonElement e : s.seedList("loginCoupons")) {
            JsonObject c = e.getAsJsonObject();
            if (!drawn(u.userId, c.get("couponId").getAsString())) {
                offered.add(c);
            }
        }
        return ok("查询成功", s.obj("couponList", offered));
    }

    /** Puts one login coupon into the user's coupons, valid for its validDays from today. */
    Reply drawCoupon(Req r) throws ApiException {
        UserRecord u = r.requireUser();
        String couponId = r.require("couponId");
        JsonObject c = loginCoupon(couponId);
        if (c == null) {
            throw fail("优惠券不存在");
        }
        if (drawn(u.userId, couponId)) {
            throw fail("该优惠券已领取");
        }
        Draw d = new Draw();
        d.drawId = String.valueOf(nextDrawId++);
        d.couponId = couponId;
        d.userId = u.userId;
        d.invalidDate = LocalDate.now().plusDays(c.get("validDays").getAsInt()).toString();
        d.coupon = c.deepCopy();
        d.coupon.addProperty("validType", "2");
        draws.add(d);
        return ok("领取成功", null);
    }

    /** Answers DrawList {drawList}: type 1 = the user's usable coupons (not used, not expired), a page of them. */
    Reply getCouponList(Req r) throws ApiException {
        UserRecord u = r.requireUser();
        String type = r.require("type");
        if (!"1".equals(type)) {
            throw fail("优惠券类型错误");
        }
        String today = LocalDate.now().toString();
        List<Draw> usable = new ArrayList<>();
        for (Draw d : draws) {
            if (d.userId == u.userId && "0".equals(d.status) && d.invalidDate.compareTo(today) >= 0) {
                usable.add(d);
            }
        }
        return ok("查询成功", s.obj("drawList", ReplacementServer.page(usable, r)));
    }
}
