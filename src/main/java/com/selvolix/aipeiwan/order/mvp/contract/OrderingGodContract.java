/*
 * Declares the model calls and view callbacks behind a game and player listing screen. Every model
 * method returns an RxJava Observable of a BaseResponse, and the view callbacks take payloads that
 * are already unwrapped, often in a different shape: a GameList against a single Game, and
 * FastDetailOrderList, GameDuanList or GameLabelList against plain lists. Whatever code connects
 * the two has to unwrap each response and convert it before calling the matching callback.
 * filterOrders takes every filter, including the price bounds and isTop, as a String, and only
 * page and pageSize as ints.
 */
package com.selvolix.aipeiwan.order.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.core.mvp.model.entity.Game;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameById;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameDuan;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameDuanList;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameLabelList;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameList;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameTabList;
import com.selvolix.aipeiwan.core.mvp.model.entity.God;
import com.selvolix.aipeiwan.order.mvp.model.entity.FastDetailOrder;
import com.selvolix.aipeiwan.order.mvp.model.entity.FastDetailOrderList;
import com.selvolix.aipeiwan.order.mvp.model.entity.OrderingGod;

import io.reactivex.Observable;

import java.util.List;

public interface OrderingGodContract {
    /**
     * Only three operations report failure through their own callback, each carrying just a
     * message string: the tab list, the fast orders and the single game lookup; the rest declare
     * success callbacks only.
     */
    interface View extends IView {
        /**查询成功**/
        void onSelectGamesSuccess(Game games);
        /**获取TabList成功**/
        void onGetTabListSuccess(GameTabList gameTabList);
        /**获取TabList失败**/
        void onGetTabListFailed(String msg);
        /**查找快单成功**/
        void onFindFastDetailOrderSuccess(List<FastDetailOrder> fastDetailOrders);
        /**查找快单失败**/
        void onFindFastDetailOrderError(String message);
        /**搜索大神返回数据**/
        void onFilterOrdersComplete(List<God> goodOrders,boolean flush,boolean canLoad);
        /**
         * Takes the same GameById type that getGameByGameId wraps, so this payload can be passed
         * through without conversion.
         */
        void onGetGameByGameIdSuccess(GameById gameById);
        void onGetGameByGameIdFailed(String message);
        /**
         * Takes the bare list, whereas getGameDuanByGameId yields a GameDuanList, so the entries
         * have to be extracted before this call.
         */
        void onGameDuanByGameIdSuccess(List<GameDuan> gameDuans);
        /**
         * Labels arrive as plain strings with an int gamePlace beside them, while the label lookup
         * returns a GameLabelList wrapper.
         */
        void onGameLabelSuccess(List<String> labels,int gamePlace);
        //收藏成功
        void onUpdateFavouriteGameComplete();

        /**
         * The matching checkAccount returns an untyped BaseResponse, so this String is not read
         * from a declared payload type.
         */
        void onCheckAccountSuccess(String userId);
    }

    interface Model extends IModel {

        /**查询所有游戏**/
        Observable<BaseResponse<GameList>> selectGames();

        /**获取TabList**/
        Observable<BaseResponse<GameTabList>> getOrderSearch(String gameId);

        /**获取快单**/
        Observable<BaseResponse<FastDetailOrderList>> findFastDetailOrder();

        /**筛选**/
        Observable<BaseResponse<OrderingGod>> filterOrders(String labelId, String section, String gender, String zoneName, String isTop, String minPrice, String maxPrice, int page, int pageSize);

        /**查询单个游戏**/
        Observable<BaseResponse<GameById>> getGameByGameId(String gameId);

        /**查询游戏大区**/
        Observable<BaseResponse<GameDuanList>> getGameDuanByGameId(String gameId);

        /**更新收藏夹**/
        Observable<BaseResponse> updateFavouriteGame(String gameId);

        /**
         * Takes every label id in one String rather than a list, so the caller must join several
         * ids before the call.
         */
        Observable<BaseResponse<GameLabelList>> getGameLabelByLabelIds(String tagIdList);

        /**
         * Like updateFavouriteGame, this returns a raw BaseResponse with no declared payload type.
         */
        Observable<BaseResponse> checkAccount(String gameId);
    }
}
