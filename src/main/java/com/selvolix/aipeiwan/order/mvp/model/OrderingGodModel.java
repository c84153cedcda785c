/*
 * Fragment-scoped model behind OrderingGodContract.Model. Each method obtains the
 * OrderingGodService Retrofit interface from the repository manager inherited from BaseModel and
 * returns that call's Observable unchanged, so threading and subscription are left to the caller.
 * The class holds no state of its own. filterOrders is the one method that reshapes its input,
 * folding optional filters into a query map before the request.
 */
package com.selvolix.aipeiwan.order.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.StringUtils;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameById;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameDuanList;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameLabelList;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameList;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameTabList;
import com.selvolix.aipeiwan.order.mvp.contract.OrderingGodContract;
import com.selvolix.aipeiwan.order.mvp.model.api.service.OrderingGodService;
import com.selvolix.aipeiwan.order.mvp.model.entity.FastDetailOrderList;
import com.selvolix.aipeiwan.order.mvp.model.entity.OrderingGod;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

@FragmentScope
public class OrderingGodModel extends BaseModel implements OrderingGodContract.Model {

    @Inject
    public OrderingGodModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<GameList>> selectGames() {
        // Page 1 and page size 100 are fixed here, so this call fetches at most the first 100
        // games of the server's list, and callers cannot ask for more or for a later page.
        return mRepositoryManager.obtainRetrofitService(OrderingGodService.class).selectGames(1, 100);
    }

    @Override
    public Observable<BaseResponse<FastDetailOrderList>> findFastDetailOrder() {
        return mRepositoryManager.obtainRetrofitService(OrderingGodService.class).findFastDetailOrder();
    }

    @Override
    public Observable<BaseResponse<OrderingGod>> filterOrders(String sortType, String sex, String gameId, String city, String minPrice, String maxPrice, String searchs, int pageNum, int pageSize) {
        // A filter goes into the map only when it has text, so a null or empty argument leaves its
        // key out rather than sending a blank value. For example, sortType "1", sex null and
        // gameId "" yield a map holding only sortType=1. StringUtils.isEmpty counts null as empty,
        // so null needs no separate check, but a string of spaces is not empty and is still sent.
        Map<String,String> map =new HashMap<>();
        if(StringUtils.isEmpty(sortType)==false){
            map.put("sortType",sortType);//排序
        }
        if(StringUtils.isEmpty(sex)==false){
            map.put("sex",sex);//性别（1:男 2:女 3：不限）
        }
        if(StringUtils.isEmpty(gameId)==false){
            map.put("gameId",gameId);//游戏id
        }
        if(StringUtils.isEmpty(city)==false){
            map.put("city",city);//城市
        }
        if(StringUtils.isEmpty(minPrice)==false){
            map.put("minPrice",minPrice);//最低价格
        }
        if(StringUtils.isEmpty(maxPrice)==false){
            map.put("maxPrice",maxPrice);//最高价格
        }
        if(StringUtils.isEmpty(searchs)==false){
            map.put("searchs",searchs);//搜索框
        }
        // Paging travels as separate arguments outside the map, so pageNum and pageSize are sent
        // even when every filter was dropped and the map is empty.
        return mRepositoryManager.obtainRetrofitService(OrderingGodService.class).filterOrders(map,pageNum, pageSize);
    }

    @Override
    public Observable<BaseResponse<GameDuanList>> getGameDuanByGameId(String gameId) {
        return mRepositoryManager.obtainRetrofitService(OrderingGodService.class).getGameDuanByGameId(gameId);
    }

    @Override
    public Observable<BaseResponse<GameLabelList>> getGameLabelByLabelIds(String gameId) {
        return mRepositoryManager.obtainRetrofitService(OrderingGodService.class).getGameLabelByLabelIds(gameId);
    }

    @Override
    public Observable<BaseResponse<GameTabList>> getOrderSearch(String word) {
        return mRepositoryManager.obtainRetrofitService(OrderingGodService.class).getOrderSearch(word);
    }

    @Override
    public Observable<BaseResponse<GameById>> getGameByGameId(String gameId) {
        return mRepositoryManager.obtainRetrofitService(OrderingGodService.class).getGameByGameId(gameId);
    }

    @Override
    public Observable<BaseResponse> checkAccount(String gameId) {
        // Returns a bare BaseResponse with no payload type, so the result can be read only through
        // the fields the base response carries.
        return mRepositoryManager.obtainRetrofitService(OrderingGodService.class).checkAccount(gameId);
    }

    @Override
    public Observable<BaseResponse> updateFavouriteGame(String gameId) {
        return mRepositoryManager.obtainRetrofitService(OrderingGodService.class).updateFavouriteGame(gameId);
    }

    /**
     * Runs when an observed lifecycle pauses, and only if this model was registered as an observer
     * of it. The body only writes a debug log.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource");
    }
}
