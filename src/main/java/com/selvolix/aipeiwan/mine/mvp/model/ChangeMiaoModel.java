/*
 * Supplies the Model for the Miao exchange screen: fetching the exchange money data, exchanging by
 * id, and listing exchange records page by page. Each method takes a UserService from the
 * repository manager and returns that service's Observable as is, so subscription and threading
 * are left to the caller.
 */
package com.selvolix.aipeiwan.mine.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.mine.mvp.contract.ChangeMiaoContract;
import com.selvolix.aipeiwan.mine.mvp.model.api.service.UserService;
import com.selvolix.aipeiwan.mine.mvp.model.entity.ChangeMoneyBean;
import com.selvolix.aipeiwan.mine.mvp.model.entity.ChangeRecordBean;

import io.reactivex.Observable;

import javax.inject.Inject;

import timber.log.Timber;

@ActivityScope
public class ChangeMiaoModel extends BaseModel implements ChangeMiaoContract.Model {

    @Inject
    public ChangeMiaoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<ChangeMoneyBean>> getChangeMoney() {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getChangeMoney();
    }

    @Override
    public Observable<BaseResponse> changeMoney(String id) {
        // The id is passed through unchanged as a String.
        return mRepositoryManager.obtainRetrofitService(UserService.class).changeMoney(id);
    }

    @Override
    public Observable<BaseResponse<ChangeRecordBean>> getChangeRecordList(int page, int pageSize) {
        // Paging values go straight to the service; this method does not check them.
        return mRepositoryManager.obtainRetrofitService(UserService.class).getChangeRecordList(page, pageSize);
    }

    /**
     * Runs on ON_PAUSE when registered as a lifecycle observer; it only logs.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource");
    }
}
