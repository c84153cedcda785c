/*
 * Tells Dagger to supply SystemMessageModel wherever SystemMessageContract.Model is requested, as
 * in the graph that SystemMessageComponent builds.
 */
package com.selvolix.aipeiwan.message.di.module;

import com.selvolix.aipeiwan.message.mvp.contract.SystemMessageContract;
import com.selvolix.aipeiwan.message.mvp.model.SystemMessageModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SystemMessageModule {

    @Binds
    abstract SystemMessageContract.Model bindUserModel(SystemMessageModel model);

}
