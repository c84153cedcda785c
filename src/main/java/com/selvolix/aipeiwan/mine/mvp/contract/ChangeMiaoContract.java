/*
 * Declares the contract for change money and its records. The Model fetches a ChangeMoneyBean,
 * pages through change records and submits changeMoney. The View gets the fetched bean, each
 * record page with refresh and no-more flags, and separate success and failure messages for the
 * record list and for the change.
 */
package com.selvolix.aipeiwan.mine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.mine.mvp.model.entity.ChangeMoneyBean;
import com.selvolix.aipeiwan.mine.mvp.model.entity.ChangeRecordBean;
import com.selvolix.aipeiwan.mine.mvp.model.entity.ChangeRecordList;

import io.reactivex.Observable;

import java.util.List;

public interface ChangeMiaoContract {
//对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条，和显示文字消息
    interface View extends IView {
        void onGetChangeMoneyComplete(ChangeMoneyBean changeMoneyBean);

        void onRecordListSuccess(List<ChangeRecordList> recordLists, boolean isRefresh, boolean isNoMore);

        void onRecordListFailed(String message);

        void onChangeMoneySuccess(String message);

        void onChangeMoneyFailed(String message);

    }

    interface Model extends IModel {
        Observable<BaseResponse<ChangeMoneyBean>> getChangeMoney();

        Observable<BaseResponse<ChangeRecordBean>> getChangeRecordList(int pageNum, int pageSize);

        /**
         * The amount is passed as a String rather than a number, so the caller chooses its text
         * form.
         */
        Observable<BaseResponse> changeMoney(String money);
    }
}
