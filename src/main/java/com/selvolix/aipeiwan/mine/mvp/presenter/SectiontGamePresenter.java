/*
 * Fetches the game list and regroups it into a flat list where a header entry comes before each
 * category's games. It also checks whether a realName may continue an application. Both requests
 * subscribe on the io scheduler and hand results to the view on the Android main thread. They are
 * disposed together with the view's lifecycle, and their errors go to mErrorHandler. That handler
 * is injected after construction and cleared in onDestroy.
 */
package com.selvolix.aipeiwan.mine.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.core.mvp.model.entity.Game;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameList;
import com.selvolix.aipeiwan.core.mvp.model.entity.SectionGame;
import com.selvolix.aipeiwan.mine.mvp.contract.SelectGameContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class SectiontGamePresenter extends BasePresenter<SelectGameContract.Model, SelectGameContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public SectiontGamePresenter(SelectGameContract.Model model, SelectGameContract.View rootView) {
        super(model, rootView);
    }

    public void selectGames() {
        // A failed response makes this map return an empty list. The view still gets
        // onSelectGamesSuccess, just with no items. Only stream errors reach mErrorHandler.
        mModel.selectGames().map(new Function<BaseResponse<GameList>, List<SectionGame>>() {
            @Override
            public List<SectionGame> apply(BaseResponse<GameList> response) throws Exception {
                if (response.isSuccess()) {
                    List<Game> games = response.getData().getList();
                    // Sorts the response's own list in place by category id, lowest first.
                    // Collections.sort is stable, so games inside one category keep their server
                    // order.
                    Collections.sort(games, new Comparator<Game>() {
                        @Override
                        public int compare(Game o1, Game o2) {
                            return o1.getCategoryId() - o2.getCategoryId();
                        }
                    });
                    List<SectionGame> list = new ArrayList<>();
                    // -1 means no section is open yet, so the first game starts a header unless
                    // its own id is -1. Example: ids 2,1,2 sort to 1,2,2, which gives header(1),
                    // game, header(2), game, game. Each header takes its name from the first game
                    // of its category.
                    int categoryId = -1;
                    for (Game game : games) {
                        int newCid = game.getCategoryId();
                        if (newCid != categoryId) {
                            categoryId = newCid;
                            list.add(new SectionGame(true, game.getCategoryName()));
                        }
                        // Each game entry stores the id of the section it sits under.
                        list.add(new SectionGame(game, categoryId));
                    }
                    return list;
                }
                return new ArrayList<>();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<SectionGame>>(mErrorHandler) {
                    @Override
                    public void onNext(List<SectionGame> sectionGames) {
                        mRootView.onSelectGamesSuccess(sectionGames);
                    }
                });
    }

    public void isContinueApplyGod(String realName) {
        mModel.isContinueApplyGod(realName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // A non-success reply is not treated as an error here: its message goes to
                        // isContinueApplyGodFailed. Network or stream failures go to mErrorHandler
                        // instead.
                        if (baseResponse.isSuccess()) {
                            mRootView.isContinueApplyGodSuccess();
                        } else {
                            mRootView.isContinueApplyGodFailed(baseResponse.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
