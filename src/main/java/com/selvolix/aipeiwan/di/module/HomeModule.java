/*
 * Binds the HomeContract.Model interface to HomeModel, so injected code depends only on the
 * contract.
 */
package com.selvolix.aipeiwan.di.module;

import com.selvolix.aipeiwan.mvp.contract.HomeContract;
import com.selvolix.aipeiwan.mvp.model.HomeModel;

import dagger.Binds;

@dagger.Module
public abstract class HomeModule {

    @Binds
    abstract HomeContract.Model bindHomeModel(HomeModel model);
}
