/*
 * Declares the MVP contract for editing a user's profile. The Model exposes one RxJava Observable
 * per server call: liked games, logout, basic-info update, favourite-game update and image upload.
 * The View receives the results through completion callbacks, a dedicated logout failure callback
 * and a general error message callback.
 */
package com.selvolix.aipeiwan.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.core.mvp.model.entity.Game;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameList;
import com.selvolix.aipeiwan.mvp.model.entity.UploadFileSuccess;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface EditUserInfoContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void onGamesComplete(List<Game> games);

        void onLogoutComplete();

        void onUpdateUserBasicInfoComplete();

        void onUpdateFavouriteGameComplete();

        void onLogoutFailed(String msg);

        void uploadCompleted(UploadFileSuccess uploadFileSuccessModel);

        void showErrorMessage(String msg);
    }

    //必须要实现IModel接口，MVP的Model类需要实现这个接口管理数据源，充当数据仓库的角色
    interface Model extends IModel {

        Observable<BaseResponse<GameList>> getLikeGames();

        Observable<BaseResponse> logout();

        Observable<BaseResponse> updateUserBasicInfo(Map<String, String> map);

        Observable<BaseResponse> updateFavouriteGame(String gameId);

        /**
         * EditUserInfoModel treats imgUrl as a local file path and reads it into a multipart file
         * part, while folderName is sent as a separate text part.
         */
        Observable<BaseResponse<UploadFileSuccess>> uploadImage(String imgUrl, String folderName);

    }
}
