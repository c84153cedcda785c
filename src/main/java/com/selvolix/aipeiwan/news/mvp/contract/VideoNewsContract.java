/*
 * Pairs the view and model interfaces for the video news screen. The model returns Observables for
 * banners and for two VideoResponse queries. The view has a callback for banner items, one for
 * each list of UserDynamicsEntity, and one that carries no data.
 */
package com.selvolix.aipeiwan.news.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.core.widgets.video.bean.VideoResponse;
import com.selvolix.aipeiwan.news.mvp.model.entity.NewsBanner;
import com.selvolix.aipeiwan.news.mvp.model.entity.NewsBannerItem;

import io.reactivex.Observable;

import java.util.List;

/**   
* @Description: 新闻的协议类
*/

public interface VideoNewsContract {
//对于经常使用的关于UI的方法可以定义到IView接口中，如显示隐藏进度条，和显示文字消息
    interface View extends IView {

        void onNewsBannerComplete(List<NewsBannerItem> data);

        void getMoneyDynamicListSuccess(List<VideoResponse.UserDynamicsEntity> data);
        void getDynamicListSuccess(List<VideoResponse.UserDynamicsEntity> data);
        /**
         * The only callback here that takes no data.
         */
        void onLoadingDismiss();
    }
  //Model层定义接口，外部只需关心Model返回的数据，无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

        Observable<BaseResponse<NewsBanner>> queryNewsBanners();
        Observable<BaseResponse<VideoResponse>> getMoneyDynamicList(String id, int currentPage, int pageSize);
        /**
         * Unlike getMoneyDynamicList, this query also takes a plateId.
         */
        Observable<BaseResponse<VideoResponse>> queryDynamicList(String id, String plateId, int currentPage, int pageSize);

    }
}
