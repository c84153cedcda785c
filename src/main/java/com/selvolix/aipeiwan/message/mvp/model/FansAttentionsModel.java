/*
 * Supports the fans and follows list with a single paged request to FansAttentionsService. It
 * returns the raw OkHttp ResponseBody instead of a parsed BaseResponse, so the caller reads,
 * parses and closes the body itself.
 */
package com.selvolix.aipeiwan.message.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.selvolix.aipeiwan.message.mvp.contract.FansAttentionsContract;
import com.selvolix.aipeiwan.message.mvp.model.api.service.FansAttentionsService;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.ResponseBody;

@FragmentScope
public class FansAttentionsModel extends BaseModel implements FansAttentionsContract.Model {

    @Inject
    public FansAttentionsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * All four arguments reach the service unchanged and in the same order. The page values are
     * not validated here.
     */
    @Override
    public Observable<ResponseBody> loadList(int fansOrFollows, String userNameOrId, int pageNum, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(FansAttentionsService.class).loadList(fansOrFollows,userNameOrId,pageNum,pageSize);
    }
}
