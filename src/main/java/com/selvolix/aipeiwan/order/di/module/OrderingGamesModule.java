/*
 * Dagger module binding OrderingGamesContract.Model to OrderingGamesModel, so requests for the
 * interface get the implementation Dagger constructs.
 */
package com.selvolix.aipeiwan.order.di.module;

import com.selvolix.aipeiwan.order.mvp.contract.OrderingGamesContract;
import com.selvolix.aipeiwan.order.mvp.model.OrderingGamesModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class OrderingGamesModule {

    @Binds
    abstract OrderingGamesContract.Model bindOrderingGamesModel(OrderingGamesModel model);

}
