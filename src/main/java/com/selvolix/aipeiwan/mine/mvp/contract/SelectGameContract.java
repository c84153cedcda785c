/*
 * Declares the game-selection exchange: the Model loads a GameList and sends an isContinueApplyGod
 * request, each as an Observable, and the View gets a success or failure callback for each.
 */
package com.selvolix.aipeiwan.mine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameList;
import com.selvolix.aipeiwan.core.mvp.model.entity.SectionGame;

import io.reactivex.Observable;

import java.util.List;

public interface SelectGameContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中
    interface View extends IView {

        /**
         * The View takes a List of SectionGame, not the GameList the Model returns, so the list
         * has to be taken out of the response before this callback.
         */
        void onSelectGamesSuccess(List<SectionGame> games);

        void onSelectGamesFailed(String message);

        void isContinueApplyGodSuccess();

        void isContinueApplyGodFailed(String message);
    }

    //Model层定义接口, 外部只需关心Model返回的数据, 无需关心内部细节, 及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<GameList>> selectGames();

        /**
         * All label ids travel together as one String.
         */
        Observable<BaseResponse> isContinueApplyGod(String labelIds);
    }
}
