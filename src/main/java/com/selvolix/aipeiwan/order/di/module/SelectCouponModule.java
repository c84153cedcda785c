/*
 * Dagger module binding SelectCouponContract.Model to SelectCouponModel, so requests for the
 * interface get the implementation Dagger constructs.
 */
package com.selvolix.aipeiwan.order.di.module;

import com.selvolix.aipeiwan.order.mvp.contract.SelectCouponContract;
import com.selvolix.aipeiwan.order.mvp.model.SelectCouponModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SelectCouponModule {

    @Binds
    abstract SelectCouponContract.Model bindSelectCouponModel(SelectCouponModel model);
}
