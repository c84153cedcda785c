/*
 * Declares the contract for a paged black list. The Model pages through entries and clears them by
 * one ids string. The View receives each page with refresh and no-more flags, a failure message,
 * or a completion message after clearing.
 */
package com.selvolix.aipeiwan.mine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.mine.mvp.model.entity.Black;
import com.selvolix.aipeiwan.mine.mvp.model.entity.BlackBean;

import io.reactivex.Observable;

import java.util.List;

public interface BlackListContract {
//对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条，和显示文字消息
    interface View extends IView {

        void onBlackListSuccess(List<Black> blackList, boolean isRefresh, boolean isNoMore);

        void onBlackListFailed(String message);

        void onCleanBlackListComplete(String message);

    }

    interface Model extends IModel {
        Observable<BaseResponse<BlackBean>> queryBlackList(int pageNum, int pageSize);

        Observable<BaseResponse> cleanBlackList(String ids);

    }
}
