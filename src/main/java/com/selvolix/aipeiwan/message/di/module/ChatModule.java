/*
 * Tells Dagger to supply ChatModel wherever ChatContract.Model is requested in a graph that
 * includes this module.
 */
package com.selvolix.aipeiwan.message.di.module;

import com.selvolix.aipeiwan.message.mvp.contract.ChatContract;
import com.selvolix.aipeiwan.message.mvp.model.ChatModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ChatModule {

    @Binds
    abstract ChatContract.Model bindUserModel(ChatModel model);

}
