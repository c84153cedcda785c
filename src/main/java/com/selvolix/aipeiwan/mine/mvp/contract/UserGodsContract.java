/*
 * Declares paged loading of God items by user id and lookup of game labels by label ids, each
 * Model call returning an Observable of BaseResponse.
 */
package com.selvolix.aipeiwan.mine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameLabelList;
import com.selvolix.aipeiwan.core.mvp.model.entity.God;
import com.selvolix.aipeiwan.core.mvp.model.entity.Gods;

import io.reactivex.Observable;

import java.util.List;

public interface UserGodsContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中
    interface View extends IView {

        /**
         * The two flags arrive with each loaded page, so the View can decide whether paging has
         * ended and whether this page starts a fresh list.
         */
        void onLoadGodsByUserId(List<God> gods, boolean loadComplete, boolean isRefresh);

        /**
         * viewPosition comes back with the labels, tying them to the item that asked.
         */
        void onGameLabelSuccess(List<String> labels, int viewPosition);
    }

    //Model层定义接口, 外部只需关心Model返回的数据, 无需关心内部细节, 及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<Gods>> loadGodsByUserId(int page, int pageSize, int userId);

        Observable<BaseResponse<GameLabelList>> getGameLabelByLabelIds(String labelIds);
    }
}
