/*
 * Lets components that install it inject CreateOrderContract.Model as a CreateOrderModel, created
 * through its @Inject constructor.
 */
package com.selvolix.aipeiwan.mine.di.module;

import com.selvolix.aipeiwan.mine.mvp.contract.CreateOrderContract;
import com.selvolix.aipeiwan.mine.mvp.model.CreateOrderModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CreateOrderModule {

    @Binds
    abstract CreateOrderContract.Model bindCreateOrderModel(CreateOrderModel model);
}
