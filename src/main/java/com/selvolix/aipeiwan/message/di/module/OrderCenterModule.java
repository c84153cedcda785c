/*
 * Tells Dagger to supply OrderCenterModel wherever OrderCenterContract.Model is requested, as in
 * the graph that OrderCenterComponent builds.
 */
package com.selvolix.aipeiwan.message.di.module;

import com.selvolix.aipeiwan.message.mvp.contract.OrderCenterContract;
import com.selvolix.aipeiwan.message.mvp.model.OrderCenterModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class OrderCenterModule {

    @Binds
    abstract OrderCenterContract.Model bindUserModel(OrderCenterModel model);

}
