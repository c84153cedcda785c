/*
 * Lets components that install it inject MyCouponContract.Model as a MyCouponModel, created
 * through its @Inject constructor.
 */
package com.selvolix.aipeiwan.mine.di.module;

import com.selvolix.aipeiwan.mine.mvp.contract.MyCouponContract;
import com.selvolix.aipeiwan.mine.mvp.model.MyCouponModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MyCouponModule {

    @Binds
    abstract MyCouponContract.Model bindMyCouponModel(MyCouponModel model);
}
