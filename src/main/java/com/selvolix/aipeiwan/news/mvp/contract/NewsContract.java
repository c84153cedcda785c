/*
 * Pairs the view and model interfaces for the news screen. The model returns RxJava Observables of
 * BaseResponse-wrapped news lists, banners and category lists. The view takes the unwrapped items
 * through three completion callbacks, one per query.
 */
package com.selvolix.aipeiwan.news.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.news.mvp.model.entity.NewsBanner;
import com.selvolix.aipeiwan.news.mvp.model.entity.NewsBannerItem;
import com.selvolix.aipeiwan.news.mvp.model.entity.NewsCategory;
import com.selvolix.aipeiwan.news.mvp.model.entity.NewsCategorytList;
import com.selvolix.aipeiwan.news.mvp.model.entity.NewsItem;
import com.selvolix.aipeiwan.news.mvp.model.entity.NewsList;

import io.reactivex.Observable;

import java.util.List;

/**   
* @Description: 新闻的协议类
*/

public interface NewsContract {
//对于经常使用的关于UI的方法可以定义到IView接口中，如显示隐藏进度条，和显示文字消息
    interface View extends IView {

        void onNewsBannerComplete(List<NewsBannerItem> data);

        void onNewsTagComplete(List<NewsCategory> data);

        /**
         * Both flags come from the caller, which decides them when the list arrives.
         */
        void onNewsListComplete(List<NewsItem> data, boolean hasMore, boolean refresh);

    }
  //Model层定义接口，外部只需关心Model返回的数据，无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * NewsModel gives these five parameters other names but forwards them in this order, so
         * callers must match them by position.
         */
        Observable<BaseResponse<NewsList>> queryNewsList(String contentType, String tagStr, String type, int latestSize, int historySize);

        Observable<BaseResponse<NewsBanner>> queryNewsBanners();

        Observable<BaseResponse<NewsCategorytList>> getNewsCategorytList();

    }
}
