/*
 * Loads the game catalogue for an activity-scoped screen and turns it into a sectioned list. Games
 * are sorted by category, and a header item is placed before each run of one category. The request
 * and the grouping run on an io thread, the result is delivered on the main thread, and the
 * subscription ends with the view's lifecycle. Errors go to the injected handler, which is
 * assigned after construction and cleared in onDestroy.
 */
package com.selvolix.aipeiwan.order.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.selvolix.aipeiwan.core.mvp.model.entity.Game;
import com.selvolix.aipeiwan.core.mvp.model.entity.SectionGame;
import com.selvolix.aipeiwan.order.mvp.contract.OrderingGamesContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class OrderingGamesPresenter extends BasePresenter<OrderingGamesContract.Model, OrderingGamesContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    private boolean isFirst = true;
    private int preEndIndex;
    private int pageSize = 20;
    private int pageNum = 1;
    @Inject
    public OrderingGamesPresenter(OrderingGamesContract.Model model, OrderingGamesContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the handler only after the base teardown has run.
        this.mErrorHandler = null;
    }

    public void selectGames() {
        mModel
                .selectGames()
                .map(response -> {
                    // A failed response becomes an empty list. The view gets onSelectGamesSuccess
                    // either way and cannot tell a failure from an empty catalogue.
                    if(response.isSuccess()) {
                        List<Game> list = response.getData().getList();
                        // Sorting is in place on the response list and stable, so games sharing a
                        // category keep their server order.
                        Collections.sort(list, new GameCategoryComparator());

                        // insert a header entry before each new category
                        List<SectionGame> result = new ArrayList<>();
                        // Starting at -1 gives the first game a header unless its category id is
                        // itself -1. For sorted categories 1,2,2 the output is header, game,
                        // header, game, game.
                        int preCategoryId = -1;
                        for(Game game: list) {
                            int categoryId = game.getCategoryId();
                            if(categoryId != preCategoryId) {
                                result.add(new SectionGame(true, game.getCategoryName()));
                                preCategoryId = categoryId;
                            }
                            SectionGame sectionGame = new SectionGame(game,preCategoryId);
                            result.add(sectionGame);
                        }
                        return result;
                    } else {
                        return new ArrayList<SectionGame>();
                    }

                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<SectionGame>>(mErrorHandler) {
                    @Override
                    public void onNext(List<SectionGame> ts) {
                        mRootView.onSelectGamesSuccess(ts);
                    }
                });
    }
}
