/*
 * Dagger module binding QuickOrderingContract.Model to QuickOrderingModel, so requests for the
 * interface get the implementation Dagger constructs.
 */
package com.selvolix.aipeiwan.order.di.module;

import com.selvolix.aipeiwan.order.mvp.contract.QuickOrderingContract;
import com.selvolix.aipeiwan.order.mvp.model.QuickOrderingModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class QuickOrderingModule {

    @Binds
    abstract QuickOrderingContract.Model bindQuickOrderingModel(QuickOrderingModel model);
}
