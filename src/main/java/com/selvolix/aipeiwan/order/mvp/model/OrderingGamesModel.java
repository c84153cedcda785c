/*
 * Supplies the game picker's data to its presenter. BaseModel keeps the injected repository
 * manager, and each selectGames() call obtains the OrderingGodService Retrofit interface from it.
 * The service's Observable is returned unchanged.
 */
package com.selvolix.aipeiwan.order.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameList;
import com.selvolix.aipeiwan.order.mvp.contract.OrderingGamesContract;
import com.selvolix.aipeiwan.order.mvp.model.api.service.OrderingGodService;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * The game picker's data: every game on one page of 100 (game/getGames).
 */
@ActivityScope
public class OrderingGamesModel extends BaseModel implements OrderingGamesContract.Model {

    @Inject
    public OrderingGamesModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<GameList>> selectGames() {
        // Page number 1 and page size 100 are fixed values; no caller input reaches this request.
        return mRepositoryManager.obtainRetrofitService(OrderingGodService.class).selectGames(1, 100);
    }
}
