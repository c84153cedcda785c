/*
 * Declares the qualification form for a game. The Model loads game tabs in two variants, a
 * GameDuan list, a price section, a MyGame record, game labels and voice features. It submits the
 * form through three calls with identical parameters. The View has a success callback for each
 * load and failure callbacks for four of them, plus a single onQualification success and failure
 * pair.
 */
package com.selvolix.aipeiwan.mine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameDuan;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameDuanList;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameLabelList;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameTabList;
import com.selvolix.aipeiwan.core.mvp.model.entity.GodVoice;
import com.selvolix.aipeiwan.core.mvp.model.entity.GodVoiceList;
import com.selvolix.aipeiwan.core.util.RequestParameter;
import com.selvolix.aipeiwan.mine.mvp.model.entity.MyGame;
import com.selvolix.aipeiwan.mine.mvp.model.entity.PriceSection;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface QualificationInfoContract {
//对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条，和显示文字消息
    interface View extends IView {
        void onGetTabListSuccess(GameTabList gameTabList);

        void onGetTabListFailed(String errorMsg);

        void onGetOrderSearch2Success(GameTabList gameTabList);

        void onGetOrderSearch2Failed(String errorMsg);

        /**
         * The Model returns a GameDuanList, but the View takes a plain List of GameDuan, so the
         * list is unwrapped first.
         */
        void onGetGameDuanByGameIdSuccess(List<GameDuan> customerGameList);

        void onGetGamePriceSectionSuccess(PriceSection priceSection);

        void onGetGamePriceSectionFailed(String errorMsg);

        void onGetGameByGameIdSuccess(MyGame myGame);

        void onGetGameByGameIdFailed(String errorMsg);

        /**
         * Labels come from getGameLabelByGameId as a GameLabelList but reach the View as a map
         * from String to Integer, so they are converted before this callback.
         */
        void onGameLabelSuccess(Map<String, Integer> labelDataList);

        void onQualificationSuccess();

        void onQualificationFailed(String errorMsg);

        void onGetVoiceFeatureSuccess(List<GodVoice> voiceFeatureList);

    }

    interface Model extends IModel {
        /**
         * getOrderSearch and getOrderSearch2 take the same otherGameIds string and return the same
         * type. The View has two pairs, onGetTabList and onGetOrderSearch2, that take the same
         * GameTabList.
         */
        Observable<BaseResponse<GameTabList>> getOrderSearch(String otherGameIds);

        Observable<BaseResponse<GameTabList>> getOrderSearch2(String otherGameIds);

        Observable<BaseResponse<GameDuanList>> getGameDuanByGameId(String gameId);

        Observable<BaseResponse<PriceSection>> getGamePriceSection(String gameId);

        Observable<BaseResponse<MyGame>> getGameByGameId(String gameId);

        Observable<BaseResponse<GameLabelList>> getGameLabelByGameId(String gameId);

        /**
         * qualificationInfo, qualificationInfo2 and updateGod2 share one signature: a
         * RequestParameter list, an introduction, a sexType and a quotoJson string. Only the
         * method chosen differs.
         */
        Observable<BaseResponse> qualificationInfo(List<RequestParameter> requestParameter,
                                                   String introduction, String sexType,
                                                   String quotoJson);

        Observable<BaseResponse> qualificationInfo2(List<RequestParameter> requestParameter,
                                                    String introduction, String sexType,
                                                    String quotoJson);

        Observable<BaseResponse> updateGod2(List<RequestParameter> requestParameter,
                                                   String introduction, String sexType,
                                                   String quotoJson);

        Observable<BaseResponse<GodVoiceList>> getVoiceFeature();
    }
}
