/*
 * Declares the main profile screen contract. The Model queries user info, loads the user's God
 * list by page, and carries the same two identity calls as IdentityContract. Unlike
 * GodSettingsContract, loadGodsByUserId here takes no page size, and the God list callback gets no
 * refresh or no-more flags.
 */
package com.selvolix.aipeiwan.mine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.core.mvp.model.entity.God;
import com.selvolix.aipeiwan.core.mvp.model.entity.Gods;
import com.selvolix.aipeiwan.core.mvp.model.entity.UserInfo;
import com.selvolix.aipeiwan.mine.mvp.model.entity.IdentityToken;

import io.reactivex.Observable;

import java.util.List;

public interface MineContract {
//对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条，和显示文字消息
    interface View extends IView {
        void onUserInfoComplete(UserInfo userInfo);

        /**
         * 展示大神列表
         * @param godList
         */
        void onLoadGodsByUserId(List<God> godList);

        void onIdentitySuccess(IdentityToken identityToken);

        void onIdentityFailed(String errorMsg);

        void onIdentityNotifySuccess();
    }

    interface Model extends IModel {
        Observable<BaseResponse<UserInfo>> queryUserInfo();

        Observable<BaseResponse<Gods>> loadGodsByUserId(int userId, int pageNum);

        Observable<BaseResponse<IdentityToken>> identityToken();

        Observable<BaseResponse> identityNotify(String outerOrderNo);

    }
}
