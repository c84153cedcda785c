/*
 * Lets components that install it inject ChangeMiaoContract.Model as a ChangeMiaoModel, created
 * through its @Inject constructor.
 */
package com.selvolix.aipeiwan.mine.di.module;

import com.selvolix.aipeiwan.mine.mvp.contract.ChangeMiaoContract;
import com.selvolix.aipeiwan.mine.mvp.model.ChangeMiaoModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ChangeMiaoModule {

    @Binds
    abstract ChangeMiaoContract.Model bindChangeMiaoModel(ChangeMiaoModel model);
}
