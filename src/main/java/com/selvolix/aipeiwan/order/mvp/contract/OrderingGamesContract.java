/*
 * Pairs a model and a view for loading games: selectGames yields an RxJava Observable of a
 * BaseResponse wrapping a GameList, while the view takes a list of SectionGame, so something
 * between the two must turn the GameList into SectionGame entries.
 */
package com.selvolix.aipeiwan.order.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameList;
import com.selvolix.aipeiwan.core.mvp.model.entity.SectionGame;

import io.reactivex.Observable;

import java.util.List;

public interface OrderingGamesContract {
    interface View extends IView {
        void onSelectGamesSuccess(List<SectionGame> games);
    }

    interface Model extends IModel {
        Observable<BaseResponse<GameList>> selectGames();
    }
}
