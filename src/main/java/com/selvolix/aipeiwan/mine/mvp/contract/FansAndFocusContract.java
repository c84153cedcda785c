/*
 * Declares one paged query for fans or focus lists, where type and id pick the list. The View gets
 * each page with refresh and no-more flags, and this View declares no failure callback.
 */
package com.selvolix.aipeiwan.mine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.mine.mvp.model.entity.FansAndFocus;
import com.selvolix.aipeiwan.mine.mvp.model.entity.FansOrFocus;

import io.reactivex.Observable;

import java.util.List;

public interface FansAndFocusContract {
//对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条，和显示文字消息
    interface View extends IView {
        void onGetFansOrFocusSuccess(List<FansOrFocus> fansOrFocusList, boolean isRefresh, boolean isNoMore);

    }

    interface Model extends IModel {
        Observable<BaseResponse<FansAndFocus>> getFansOrFocusByType(int type, String id, int pageNum, int pageSize);
    }
}
