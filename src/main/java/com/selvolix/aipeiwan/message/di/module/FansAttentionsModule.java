/*
 * Tells Dagger to supply FansAttentionsModel wherever FansAttentionsContract.Model is requested,
 * as in the graph that FansAttentionsComponent builds.
 */
package com.selvolix.aipeiwan.message.di.module;

import com.selvolix.aipeiwan.message.mvp.contract.FansAttentionsContract;
import com.selvolix.aipeiwan.message.mvp.model.FansAttentionsModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class FansAttentionsModule {

    @Binds
    abstract FansAttentionsContract.Model bindUserModel(FansAttentionsModel model);

}
