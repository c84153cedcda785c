/*
 * Lets components that install it inject RechargeListContract.Model as a RechargeListModel,
 * created through its @Inject constructor.
 */
package com.selvolix.aipeiwan.mine.di.module;

import com.selvolix.aipeiwan.mine.mvp.contract.RechargeListContract;
import com.selvolix.aipeiwan.mine.mvp.model.RechargeListModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class RechargeListModule {

    @Binds
    abstract RechargeListContract.Model bindRechargeListModel(RechargeListModel model);
}
