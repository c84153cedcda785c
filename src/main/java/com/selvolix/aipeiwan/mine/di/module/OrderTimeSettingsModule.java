/*
 * Lets components that install it inject OrderTimeSettingsContract.Model as an
 * OrderTimeSettingsModel, created through that class's @Inject constructor.
 */
package com.selvolix.aipeiwan.mine.di.module;

import com.selvolix.aipeiwan.mine.mvp.contract.OrderTimeSettingsContract;
import com.selvolix.aipeiwan.mine.mvp.model.OrderTimeSettingsModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class OrderTimeSettingsModule {

    @Binds
    abstract OrderTimeSettingsContract.Model bindOrderTimeSettingsModel(OrderTimeSettingsModel model);
}
