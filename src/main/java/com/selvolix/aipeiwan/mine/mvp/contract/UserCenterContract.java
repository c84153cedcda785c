/*
 * Declares the exchange behind a user's space page. The Model queries space, dynamics and user
 * info, sends attention and delete-attention requests, checks attention state and an account, and
 * records a visit, each returning an Observable of BaseResponse. The View has one callback per
 * outcome, but failure callbacks only for the space, dynamic-list and attention queries.
 */
package com.selvolix.aipeiwan.mine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.core.mvp.model.entity.UserInfo;
import com.selvolix.aipeiwan.mine.mvp.model.entity.Attention;
import com.selvolix.aipeiwan.mine.mvp.model.entity.UserDynamicList;
import com.selvolix.aipeiwan.mine.mvp.model.entity.UserInfoSpaceList;

import io.reactivex.Observable;

public interface UserCenterContract {

    interface View extends IView {
        void onQueryUserSpaceSueecss(UserInfoSpaceList userInfoSpaceList);

        void onQueryUserSpaceFail(String message);

        void onQueryUserDynamicListComplete(UserDynamicList dynamicList);

        void onQueryUserDynamicListFailed(String message);

        void onUserInfoComplete(UserInfo userInfo);

        void onAttentionUserSuccess();

        void onCheckAccountSuccess(String account);

        void onAttentionSuccess(Attention attention);

        void onAttentionFailed(String message);

        void onDeleteAttentionUserSuccess();
    }

    interface Model extends IModel {
        /**
         * The space and dynamic-list queries take the user id as a String; every other call here
         * takes an int.
         */
        Observable<BaseResponse<UserInfoSpaceList>> queryUserInfoSpaceList(String userId);

        Observable<BaseResponse<UserDynamicList>> queryUserDynamicList(String userId);

        Observable<BaseResponse> attentionUser(int id);

        Observable<BaseResponse> checkAccount(String account);

        Observable<BaseResponse<Attention>> judgeIsAttention(int userId);

        Observable<BaseResponse<UserInfo>> queryUserInfo(int userId);

        Observable<BaseResponse> deleteAttentionUser(int id);

        /**
         * addVisitRecord has no matching View callback.
         */
        Observable<BaseResponse> addVisitRecord(int userId) ;
    }
}
