/*
 * Declares a paged record list with a clear-all action. The Model pages records and offers
 * deleteAllFootRecord, which takes no arguments. The View receives pages with refresh and no-more
 * flags, a failure message, or a bare completion signal after deleting.
 */
package com.selvolix.aipeiwan.mine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.mine.mvp.model.entity.VisitAndFootRecord;
import com.selvolix.aipeiwan.mine.mvp.model.entity.VisitAndFootRecordBean;

import io.reactivex.Observable;

import java.util.List;

public interface FootRecordContract {
//对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条，和显示文字消息
    interface View extends IView {

        void onFootRecordSuccess(List<VisitAndFootRecord> visitAndFootRecords, boolean isRefresh, boolean isNoMore);

        void onFootRecordFailed(String errorMessage);

        void deleteAllFootRecordComplete();

    }

    interface Model extends IModel {
        Observable<BaseResponse<VisitAndFootRecordBean>> queryFootRecordList(int pageNum, int pageSize);
        Observable<BaseResponse> deleteAllFootRecord();
    }
}
