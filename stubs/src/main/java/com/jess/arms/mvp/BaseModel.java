// Stand-in for MVPArms (com.jess.arms.mvp.BaseModel): a model reaching Retrofit services through
// the repository manager. It is a LifecycleObserver, so @OnLifecycleEvent methods of subclasses run
// with the view's lifecycle (BasePresenter registers it).
package com.jess.arms.mvp;

import androidx.lifecycle.LifecycleObserver;

import com.jess.arms.integration.IRepositoryManager;

public class BaseModel implements IModel, LifecycleObserver {
    protected IRepositoryManager mRepositoryManager;

    public BaseModel(IRepositoryManager repositoryManager) {
        this.mRepositoryManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
        mRepositoryManager = null;
    }
}
