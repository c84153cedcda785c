/*
 * Lets components that install it inject EvaluateOrderContract.Model as an EvaluateOrderModel,
 * created through its @Inject constructor.
 */
package com.selvolix.aipeiwan.mine.di.module;

import com.selvolix.aipeiwan.mine.mvp.contract.EvaluateOrderContract;
import com.selvolix.aipeiwan.mine.mvp.model.EvaluateOrderModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class EvaluateOrderModule {

    @Binds
    abstract EvaluateOrderContract.Model bindEvaluateOrderModel(EvaluateOrderModel model);
}
