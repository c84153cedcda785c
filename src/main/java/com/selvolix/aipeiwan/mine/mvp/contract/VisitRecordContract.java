/*
 * Declares paged record lists: both Model queries take page and pageSize and return the same
 * VisitAndFootRecordBean response type.
 */
package com.selvolix.aipeiwan.mine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.mine.mvp.model.entity.VisitAndFootRecord;
import com.selvolix.aipeiwan.mine.mvp.model.entity.VisitAndFootRecordBean;

import io.reactivex.Observable;

import java.util.List;

public interface VisitRecordContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中
    interface View extends IView {

        /**
         * The View receives the records with two flags: whether more can load and whether this is
         * a refresh.
         */
        void onVisitRecordSuccess(List<VisitAndFootRecord> records, boolean loadMore, boolean refresh);

        void onVisitRecordFailed(String message);
    }

    //Model层定义接口, 外部只需关心Model返回的数据, 无需关心内部细节, 及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<VisitAndFootRecordBean>> queryVisitRecordList(int page, int pageSize);
        /**
         * Shares the visit query's paging arguments and result type, and the View has only one
         * success callback for both.
         */
        Observable<BaseResponse<VisitAndFootRecordBean>> querycollectList(int page, int pageSize);
    }
}
