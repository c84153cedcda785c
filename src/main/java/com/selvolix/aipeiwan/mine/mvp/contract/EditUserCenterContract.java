/*
 * Declares the contract for editing a user profile. The Model loads user info, uploads an image by
 * file key and sticker key, adds and deletes personal-space entries, updates one basic field by
 * name and value, and toggles the personal-space switch. Each Model call has a View success
 * callback, and three of them also have a failure callback carrying a message string.
 */
package com.selvolix.aipeiwan.mine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.core.mvp.model.entity.UpdateUserInfoSpace;
import com.selvolix.aipeiwan.core.mvp.model.entity.UserInfo;
import com.selvolix.aipeiwan.mine.mvp.model.entity.UploadFileSuccess;

import io.reactivex.Observable;

public interface EditUserCenterContract {
//对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条，和显示文字消息
    interface View extends IView {
        void onUserInfoComplete(UserInfo userInfo);

        /**
         * The type string lets this one callback tell different uploads apart; its possible values
         * are not fixed by this interface.
         */
        void uploadCompleted(String type, UploadFileSuccess data);

        /**
         * Reports the deleted entry by an int index, while deleteUserInfoSpace takes that index as
         * a String together with the entry's content and files.
         */
        void onDeleteUserInfoSpaceSuccess(int index);

        void onDeleteUserInfoSpaceFailed(String errorCodeMsg);

        void onUploadUserInfoSpaceSuccess(UpdateUserInfoSpace updateUserInfoSpace);

        void onUploadUserInfoSpaceFailed(String errorCodeMsg);

        void onUpdateUserBasicInfoSuccess(BaseResponse baseResponse);

        void onUpdateUserBasicInfoFailed(String errorCodeMsg);
        void updateIOpenplaceSuccess();
        void showErrorMessage(String message);


    }

    interface Model extends IModel {
        /**
         * 修改个性空间开关
         *
         * @param type
         * @return
         */
        Observable<BaseResponse<Object>> updateIOpenPlace(boolean type);
        Observable<BaseResponse<UserInfo>> queryUserInfo();

        /**
         * 上传用户照片
         *
         * @param fileKey       图片key
         * @param stickerKey    卡面key
         * @return
         */
        Observable<BaseResponse<UploadFileSuccess>> uploadImage(String fileKey, String stickerKey);

        Observable<BaseResponse<UpdateUserInfoSpace>> uploadUserInfoSpace(String content, String files);

        Observable<BaseResponse<Object>> deleteUserInfoSpace(String index, String content, String files);

        Observable<BaseResponse> updateUserBasicInfo(String name, String value);
    }
}
