/*
 * Declares settings for a user's God entries. The Model loads user base info and a paged God list
 * by user id, updates an open flag for a set of ids, updates one basic field by name and value,
 * and fetches game labels by label ids. The View receives each result, with separate error
 * callbacks for user info and for settings.
 */
package com.selvolix.aipeiwan.mine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameLabelList;
import com.selvolix.aipeiwan.core.mvp.model.entity.God;
import com.selvolix.aipeiwan.core.mvp.model.entity.Gods;
import com.selvolix.aipeiwan.core.mvp.model.entity.UserInfo;

import io.reactivex.Observable;

import java.util.List;

public interface GodSettingsContract {
//对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条，和显示文字消息
    interface View extends IView {

        void onuserinfosuccess(UserInfo userinfo);

        void onuserinfoerror(String errormsg);

        void onUpdateIsOpenComplete();

        void onUpdateUserBasicInfoSuccess();

        void onSettingsError(String errormsg);


        /**
         * 展示大神列表
         * @param godList
         */
        void onLoadGodsByUserId(List<God> godList, boolean isRefresh, boolean isNoMore);

        /**
         * position is not an argument of getGameLabelByLabelIds, so the caller has to keep it and
         * pass it back here with the labels.
         */
        void onGameLabelSuccess(List<String> data, int position);
    }

    interface Model extends IModel {
        Observable<BaseResponse> updateUserBasicInfo(String name, String value);

        /**
         * isOpen is an int and ids is one String, so several ids travel in a single value.
         */
        Observable<BaseResponse> updateIsOpen(int isOpen, String ids);

        Observable<BaseResponse<Gods>> loadGodsByUserId(int userId, int pageNum, int pageSize);

        Observable<BaseResponse<UserInfo>> getUserBaseInfo(int userId);

        Observable<BaseResponse<GameLabelList>> getGameLabelByLabelIds(String labelIds);

    }
}
