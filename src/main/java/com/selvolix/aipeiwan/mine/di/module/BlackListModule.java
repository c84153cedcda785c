/*
 * Lets components that install it inject BlackListContract.Model as a BlackListModel, created
 * through that class's @Inject constructor.
 */
package com.selvolix.aipeiwan.mine.di.module;

import com.selvolix.aipeiwan.mine.mvp.contract.BlackListContract;
import com.selvolix.aipeiwan.mine.mvp.model.BlackListModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class BlackListModule {

    @Binds
    abstract BlackListContract.Model bindBlackListModel(BlackListModel model);
}
