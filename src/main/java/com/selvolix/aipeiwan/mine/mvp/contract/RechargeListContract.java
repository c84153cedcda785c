/*
 * Declares a paged recharge history. rechargeList takes a page number and page size and returns a
 * RechargeHistoryList. The View gets each page as a List of RechargeHistory with refresh and
 * no-more flags, and it declares no failure callback.
 */
package com.selvolix.aipeiwan.mine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.mine.mvp.model.entity.RechargeHistory;
import com.selvolix.aipeiwan.mine.mvp.model.entity.RechargeHistoryList;

import io.reactivex.Observable;

import java.util.List;

public interface RechargeListContract {
//对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条，和显示文字消息
    interface View extends IView {
        /**
         * 获取喵币充值记录列表
         * @param rechargeList 喵币充值列表
         */
        void onRechargeListSuccess(List<RechargeHistory> rechargeList, boolean isRefresh, boolean isNoMore);
    }

    interface Model extends IModel {

        /**
         * 查询充值记录列表
         * @param pageNo    页码
         * @param pageNum    每页展示条数
         * @return
         */

        Observable<BaseResponse<RechargeHistoryList>> rechargeList(int pageNo, int pageNum);
    }
}
