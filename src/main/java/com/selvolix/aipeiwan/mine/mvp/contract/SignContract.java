/*
 * Declares sign-in exchanges: the Model creates a sign, fetches the sign award and fetches the
 * sign series, each as an Observable of BaseResponse. The View receives a List of Sign and a
 * reward String, neither of which the Model returns directly.
 */
package com.selvolix.aipeiwan.mine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.mine.mvp.model.entity.CreateSign;
import com.selvolix.aipeiwan.mine.mvp.model.entity.Sign;
import com.selvolix.aipeiwan.mine.mvp.model.entity.SignAward;
import com.selvolix.aipeiwan.mine.mvp.model.entity.SignSeries;

import io.reactivex.Observable;

import java.util.List;

public interface SignContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中
    interface View extends IView {

        void onCreateSignSuccess(CreateSign createSign);

        void onGetSignAwardsSuccess(List<Sign> signs);

        void onGetSignAwardSuccess(String rewardDesc);

        void onGetSignSeriesSuccess(SignSeries series);

        /**
         * This single failure callback serves every request, so its message alone must tell the
         * View what went wrong.
         */
        void onLoadFailed(String message);
    }

    //Model层定义接口, 外部只需关心Model返回的数据, 无需关心内部细节, 及是否使用缓存
    interface Model extends IModel {

        Observable<BaseResponse<CreateSign>> createSign();

        Observable<BaseResponse<SignAward>> getSignAward();

        Observable<BaseResponse<SignSeries>> getSignSeries();
    }
}
