/*
 * Declares the MVP pair behind a chat with another user. The Model loads profiles for a list of
 * accounts, fetches the order tied to a chat or to an id, drives order steps for seller and buyer,
 * and loads unread-message data, each as an Observable of BaseResponse. The View receives results
 * through callbacks, with generic success and failure hooks for actions.
 */
package com.selvolix.aipeiwan.message.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.core.mvp.model.entity.Order;
import com.selvolix.aipeiwan.core.mvp.model.entity.UnReadMessage;
import com.selvolix.aipeiwan.core.mvp.model.entity.User;
import com.selvolix.aipeiwan.message.mvp.model.entity.ChatOrder;
import com.selvolix.aipeiwan.message.mvp.model.entity.ChatUserInfos;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public interface ChatUserInfosContract {
    interface Model extends IModel{

        Observable<BaseResponse<ChatUserInfos>> loadUsersInfo(List<String> account);

        Observable<BaseResponse<ChatOrder>> getOrderByChat(String id);

        Observable<BaseResponse<ChatOrder>> getOrderById(String id);

        Observable<BaseResponse> checkAccount(String id);

        /**
         * Order actions take the order id as a long, except the refuse and both refund calls,
         * which take it as a String.
         */
        Observable<BaseResponse> sellerConfirmOrder(long id);

        Observable<BaseResponse> buyerConfirmOrder(long id);

        Observable<BaseResponse> buyerEndOrder(long id);

        Observable<BaseResponse> sellerRefuseOrder(String id);

        Observable<BaseResponse> agreeRefundOrder(String id, String reason);

        Observable<BaseResponse> fastAgreeRefundFastDetail(String id, String reason, String reasonDetail);

        Observable<BaseResponse> fastBuyerConfirmOrder(long id);

        Observable<BaseResponse> fastBuyerEndOrder(long id);

        Observable<BaseResponse<UnReadMessage>> loadUnReadMsg();
    }

    interface View extends IView{

        /**
         * Profiles arrive as a HashMap keyed by String rather than as a list, so their order need
         * not match the requested accounts.
         */
        void onLoadInfosSuccess(HashMap<String,User> userInfos);

        void onLoadOrderSuccess(Order order);

        void onLoadOrderFail();

        void onCheckAccountSuccess(String account,String id);

        void onOrderActionSuccess();

        void onLoadUnReadMessageSuccess(UnReadMessage message);

        void onOptionFailed(String message);

        void onOptionSuccess();
    }
}
