/*
 * Lets components that install it inject RechargeContract.Model as a RechargeModel, created
 * through its @Inject constructor.
 */
package com.selvolix.aipeiwan.mine.di.module;

import com.selvolix.aipeiwan.mine.mvp.contract.RechargeContract;
import com.selvolix.aipeiwan.mine.mvp.model.RechargeModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class RechargeModule {

    @Binds
    abstract RechargeContract.Model bindRechargeModel(RechargeModel model);
}
