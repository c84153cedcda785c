/*
 * Lets components that install it inject VisitRecordContract.Model as a VisitRecordModel, created
 * through its @Inject constructor.
 */
package com.selvolix.aipeiwan.mine.di.module;

import com.selvolix.aipeiwan.mine.mvp.contract.VisitRecordContract;
import com.selvolix.aipeiwan.mine.mvp.model.VisitRecordModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class VisitRecordModule {

    @Binds
    abstract VisitRecordContract.Model bindVisitRecordModel(VisitRecordModel model);
}
