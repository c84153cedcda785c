/*
 * Tells Dagger to supply ChatUserInfosModel wherever ChatUserInfosContract.Model is requested in a
 * graph that includes this module.
 */
package com.selvolix.aipeiwan.message.di.module;

import com.selvolix.aipeiwan.message.mvp.contract.ChatUserInfosContract;
import com.selvolix.aipeiwan.message.mvp.model.ChatUserInfosModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ChatUserInfosModule {

    @Binds
    abstract ChatUserInfosContract.Model bindUserModel(ChatUserInfosModel model);

}
