/*
 * Dagger module binding OrderingGodContract.Model to OrderingGodModel, so requests for the
 * interface get the implementation Dagger constructs.
 */
package com.selvolix.aipeiwan.order.di.module;

import com.selvolix.aipeiwan.order.mvp.contract.OrderingGodContract;
import com.selvolix.aipeiwan.order.mvp.model.OrderingGodModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class OrderingGodModule {

    @Binds
    abstract OrderingGodContract.Model bindUserModel(OrderingGodModel model);

}
