/*
 * Lets components that install it inject RefundOrderContract.Model as a RefundOrderModel, created
 * through its @Inject constructor.
 */
package com.selvolix.aipeiwan.mine.di.module;

import com.selvolix.aipeiwan.mine.mvp.contract.RefundOrderContract;
import com.selvolix.aipeiwan.mine.mvp.model.RefundOrderModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class RefundOrderModule {

    @Binds
    abstract RefundOrderContract.Model bindRefundOrderModel(RefundOrderModel model);
}
