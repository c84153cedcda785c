package com.selvolix.aipeiwan.mine.mvp.ui.fragment;

import com.selvolix.aipeiwan.core.mvp.model.entity.User;
import com.selvolix.aipeiwan.mine.mvp.model.entity.Order;

/**
 * Actions an order screen can trigger for both the buyer and the serving side. The implementer
 * carries each one out. userConfirmCancel, toAgain and toConfirm receive the whole Order, even
 * though the parameter is named orderId. The leading boolean on several methods is passed through
 * unchanged.
 */
public interface OrderOptionListener {

    /**
     * 去支付
     *
     * @param order
     */
    void toPay(Order order);

    /**
     * 同意退款
     *
     * @param orderId
     * @param content
     */
    void agreeRefund(boolean isFromRefundDetail, String orderId, String content);

    /**
     * 拒绝退款
     *
     * @param orderId
     * @param content
     */
    void refuseRefund(boolean isFromRefundDetail, String orderId, String content);

    /**
     * 买家同意订单
     *
     * @param orderId
     * @param content
     */
    void buyerConfirmOrder(boolean isFromRefundDetail, String orderId, String content);

    /**
     * 商家接单
     *
     * @param orderId
     */
    void sellerConfirmOrder(String orderId);

    /**
     * 商家拒绝接单
     *
     * @param orderId
     */
    void sellerRefuseOrder(String orderId);


    /**
     * 用户确认取消
     *
     * @param orderId
     */
    void userConfirmCancel(Order orderId);

    /**
     * 完成服务
     *
     * @param orderId
     * @param content
     */
    void serviceEnd(boolean isCommitedRefund, String orderId, String content);

    /**
     * 申请退款
     *
     * @param orderId
     */
    void submitRefundOrder(boolean isCommitedRefund, User user, String orderId, String title, String reason, String remarks);

    /**
     * 再来一单
     *
     * @param orderId
     */
    void toAgain(Order orderId);

    /**
     * 去评价
     *
     * @param OrderId
     * @param godId
     */
    void toEvaluate(String OrderId, String godId);

    /**
     * 确认完成(陪玩师)
     *
     * @param orderId
     */
    void toConfirm(Order orderId);

    /**
     * 完成服务(陪玩师)
     *
     * @param orderId
     * @param content
     */
    void serviceEnd2(String orderId, String content);
}
