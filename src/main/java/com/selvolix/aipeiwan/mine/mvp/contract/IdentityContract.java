/*
 * Declares an identity check in two calls. identityToken fetches a token, and identityNotify sends
 * an outer order number. The View is told of token success, token failure and notify success.
 */
package com.selvolix.aipeiwan.mine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.mine.mvp.model.entity.IdentityToken;

import io.reactivex.Observable;

public interface IdentityContract {

    interface Model extends IModel {
        Observable<BaseResponse<IdentityToken>> identityToken();

        Observable<BaseResponse> identityNotify(String outerOrderNo);
    }

    interface View extends IView {
        void onIdentitySuccess(IdentityToken identityToken);

        void onIdentityFailed(String errorMsg);

        void onIdentityNotifySuccess();
    }
}
