/*
 * Lets components that install it inject SignContract.Model as a SignModel, created through its
 * @Inject constructor.
 */
package com.selvolix.aipeiwan.mine.di.module;

import com.selvolix.aipeiwan.mine.mvp.contract.SignContract;
import com.selvolix.aipeiwan.mine.mvp.model.SignModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SignModule {

    @Binds
    abstract SignContract.Model bindSignModel(SignModel model);
}
