/*
 * Declares publishing a user post in two overloads, one with a video URL and one with a list of
 * picked images. Both report through the same View callbacks, which pass the whole BaseResponse or
 * a message.
 */
package com.selvolix.aipeiwan.mine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.mine.mvp.model.entity.ImageShowPicker;

import io.reactivex.Observable;

import java.util.List;

public interface PublicDynamicContract {
//对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条，和显示文字消息
    interface View extends IView {
        void onQueryUserDynamicListComplete(BaseResponse baseResponse);
        void onQueryUserDynamicListFailed(String errorMsg);
    }

    interface Model extends IModel {
        Observable<BaseResponse> publicUserDynamic(String text, String userId, String videoUrl);
        /**
         * In this overload, the parameter named userId holds the ImageShowPicker list, not an id.
         */
        Observable<BaseResponse> publicUserDynamic(String text, List<ImageShowPicker> userId);
    }
}
