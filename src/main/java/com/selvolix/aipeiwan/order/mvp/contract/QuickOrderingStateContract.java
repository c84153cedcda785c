/*
 * Declares the model calls and view callbacks for following a quick order and picking a player for
 * it. getFastDetailInfo and getGodListForOrder both return a QuickOrder, which reaches the view
 * split into an Order plus a list of God, with a boolean alongside.
 */
package com.selvolix.aipeiwan.order.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameLabelList;
import com.selvolix.aipeiwan.core.mvp.model.entity.God;
import com.selvolix.aipeiwan.order.mvp.model.entity.Order;
import com.selvolix.aipeiwan.order.mvp.model.entity.QuickOrder;

import io.reactivex.Observable;

import java.util.List;

public interface QuickOrderingStateContract {

    interface View extends IView {
        /**
         * Failures of the order state lookup arrive only as the message string given to
         * onQuickOrderingStateFailed.
         */
        void onQuickOrderingStateSuccess(List<God> gods, Order order,boolean hasMore);
        void onQuickOrderingStateFailed(String message);

        /**
         * Has the same Order and list shape as the state callback, with a flush flag in place of
         * hasMore.
         */
        void onGetGodListForOrderSuccess(Order order,List<God> goodDetails, boolean flush);

        void onUserChooseGodsFailed(String message);

        void onUserChooseGodsSuccess();

        void onGameLabelSuccess(List<String> labels,int gamePlace);
    }

    interface Model extends IModel {
        Observable<BaseResponse<QuickOrder>> getFastDetailInfo(String id);

        /**获取抢单列表**/
        Observable<BaseResponse<QuickOrder>> getGodListForOrder(String orderId);

        /**
         * Returns a raw BaseResponse with no declared payload, like userChooseGods.
         */
        Observable<BaseResponse> buyerConfirmOrder(String id);

        /**
         * Takes a single godId String per call, and its result reaches the view only as success or
         * a failure message.
         */
        Observable<BaseResponse> userChooseGods(String orderId,String godId);

        Observable<BaseResponse<GameLabelList>> getGameLabelByLabelIds(String tagIdList);
    }
}
