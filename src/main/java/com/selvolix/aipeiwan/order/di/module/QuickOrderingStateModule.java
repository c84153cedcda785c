/*
 * Dagger module binding QuickOrderingStateContract.Model to QuickOrderingStateModel, so any
 * request for the interface gets the implementation Dagger constructs for it.
 */
package com.selvolix.aipeiwan.order.di.module;

import com.selvolix.aipeiwan.order.mvp.contract.QuickOrderingStateContract;
import com.selvolix.aipeiwan.order.mvp.model.QuickOrderingStateModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class QuickOrderingStateModule {

    @Binds
    abstract QuickOrderingStateContract.Model bindQuickOrderingStateModel(QuickOrderingStateModel model);
}
