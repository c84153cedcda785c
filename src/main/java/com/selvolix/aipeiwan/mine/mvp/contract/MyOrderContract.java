/*
 * Declares order list loading and the order actions for buyer and seller. The View has three
 * callback pairs: in-progress orders, the paged order list with refresh and no-more flags, and one
 * pair shared by all actions. The Model has one paged list query and many action calls keyed by
 * order id, each returning an untyped BaseResponse. Each fast-prefixed call has a plain call of
 * similar name, and some fast calls add a refundReason or evaluationLabels argument.
 */
package com.selvolix.aipeiwan.mine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.mine.mvp.model.entity.MyOrder;
import com.selvolix.aipeiwan.mine.mvp.model.entity.Order;

import io.reactivex.Observable;

import java.util.List;

public interface MyOrderContract {
//对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条，和显示文字消息
    interface View extends IView {

        /**
         * 获取正在进行中的订单列表
         * @param orderList
         */
        void onGetOrderingListSuccess(List<Order> orderList);
        void onGetOrderingListFailed(String errorMsg);

        /**
         * 获取订单列表
         * @param orderList
         */
        void onGetOrderListSuccess(List<Order> orderList, boolean isRefresh, boolean isNoMore);
        void onGetOrderListFailed(String errorMsg);

        /**
         * 订单操作
         */
        void onOptionSuccess();
        void onOptionFailed(String errorMsg);

    }

    interface Model extends IModel {
        /**
         * 获取订单列表
         * @return
         */
        Observable<BaseResponse<MyOrder>> getOrderList(String status, String type, int pageNum, int pageSize);

        /**
         * 买家付款
         * @param orderId    订单号
         * @param payPsw     支付密码
         */
        Observable<BaseResponse> payOrder(String orderId, String payPsw);

        /**
         * 买家确认开始
         * @param orderId    订单号
         */
        Observable<BaseResponse> buyerConfirmOrder(String orderId);

        /**
         * 买家确认结束
         * @param orderId    订单号
         */
        Observable<BaseResponse> buyerEndOrder(String orderId);

        /**
         * 买家申请售后
         * @param orderId    订单号
         * @param reasonDesc 描述
         */
        Observable<BaseResponse> buyerEndOrder2(String orderId, String reasonDesc);

        /**
         * 接单
         * @param orderId    订单号
         */
        Observable<BaseResponse> sellerConfirmOrder(String orderId);

        /**
         * 拒单
         * @param orderId    订单号
         */
        Observable<BaseResponse> sellerRefuseOrder(String orderId);

        /**
         * 卖家同意退款
         * @param orderId    订单号
         */
        Observable<BaseResponse> agreeRefundOrder(String orderId, String reasonDesc);

        /**
         * 卖家拒绝退款
         * @param orderId    订单号
         */
        Observable<BaseResponse> submitRefundOrder(String orderId, String reasonDesc);

        /**
         * 评论
         * @param orderId    订单号
         * @param score      评分
         * @param content    评论
         */
        Observable<BaseResponse> saveOrderComment(String orderId, String score, String content);

        /**
         * Takes only an order id, like buyerEndOrder, and reports through the same shared action
         * callbacks.
         */
        Observable<BaseResponse> fastBuyerEndOrder(String orderId);

        Observable<BaseResponse> fastBuyerConfirmOrder(String orderId);

        /**
         * refundReason and reasonDesc are separate arguments here, while agreeRefundOrder takes
         * only reasonDesc.
         */
        Observable<BaseResponse> fastAgreeRefundFastDetail(String orderId, String refundReason, String reasonDesc);

        Observable<BaseResponse> fastSubmitRefundFastDetail(String orderId, String refundReason, String reasonDesc);

        Observable<BaseResponse> fastSaveOrderComment(String orderId, String reasonDesc, String content, String evaluationLabels);
    }
}
