package com.selvolix.aipeiwan.circles.mvp;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.selvolix.aipeiwan.circles.mvp.entity.Comment;
import com.selvolix.aipeiwan.circles.mvp.entity.UserDynamic;
import com.selvolix.aipeiwan.circles.mvp.entity.UserDynamicList;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * ================================================
 * Circles模块的 MVP 接口类 契约类 {@link IModel}, {@link IView}
 * <p>
 * ================================================
 */
public interface CircleContract {

    /**
     * Model层
     */

    interface Model extends IModel {
        /**
         * 根据用户ID查询用户动态列表
         */
        Observable<BaseResponse<UserDynamicList>> queryUserDynamicList(String id, int pageNum, int pageSize);

        /**
         * 评论
         */
        Observable<BaseResponse<Comment>> sendComment(String content, String dynamicId);

        /**
         * 点赞
         */
        Observable<BaseResponse<UserDynamic>> userDynamicLike(String userDynamicId);

        /**
         * 删除动态
         */
        Observable<BaseResponse> deleteUserDynamic(String userDynamicId);
    }

    /**
     * View层
     */
    interface View extends IView {
        /**
         * 动态列表查询完毕
         * @param userDynamics 查询的动态列表
         * @param isRefresh 是否是刷新状态
         * @param isEnd 是否是最后一页
         */
        void onQueryUserDynamicListComplete(List<UserDynamic> userDynamics, boolean isRefresh, boolean isEnd);

        /**
         * 动态列表查询失败
         * @param errorMsg 错误提示信息
         */
        void onQueryUserDynamicListFailed(String errorMsg);

        /**
         *  评论成功回调
         * @param content 评论内容
         * @param pos 评论的位置
         */
        void onSendContentSuccess(String content, int pos);

        /**
         *  点赞成功回调
         * @param likeUserName 点赞成功时的用户名
         * @param adapterPos item位置
         */
        void onUserDynamicLikeSuccess(String likeUserName, int adapterPos);

        /**
         * 删除当前动态成功
         * @param userDynamicPos 当前动态的位置
         */
        void onDeleteUserDynamicSuccess(int userDynamicPos);
    }
}
