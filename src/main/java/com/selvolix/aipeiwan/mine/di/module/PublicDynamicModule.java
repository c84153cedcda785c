/*
 * Lets components that install it inject PublicDynamicContract.Model as a PublicDynamicModel,
 * created through its @Inject constructor.
 */
package com.selvolix.aipeiwan.mine.di.module;

import com.selvolix.aipeiwan.mine.mvp.contract.PublicDynamicContract;
import com.selvolix.aipeiwan.mine.mvp.model.PublicDynamicModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PublicDynamicModule {

    @Binds
    abstract PublicDynamicContract.Model bindPublicDynamicModel(PublicDynamicModel model);
}
