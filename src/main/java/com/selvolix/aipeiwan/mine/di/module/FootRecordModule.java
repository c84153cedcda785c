/*
 * Lets components that install it inject FootRecordContract.Model as a FootRecordModel, created
 * through its @Inject constructor.
 */
package com.selvolix.aipeiwan.mine.di.module;

import com.selvolix.aipeiwan.mine.mvp.contract.FootRecordContract;
import com.selvolix.aipeiwan.mine.mvp.model.FootRecordModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class FootRecordModule {

    @Binds
    abstract FootRecordContract.Model bindFootRecordModel(FootRecordModel model);
}
