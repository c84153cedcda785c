/*
 * Tells Dagger to supply ChatSettingModel wherever ChatSettingContract.Model is requested in a
 * graph that includes this module.
 */
package com.selvolix.aipeiwan.message.di.module;

import com.selvolix.aipeiwan.message.mvp.contract.ChatSettingContract;
import com.selvolix.aipeiwan.message.mvp.model.ChatSettingModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ChatSettingModule {

    @Binds
    abstract ChatSettingContract.Model bindChatSettingModel(ChatSettingModel model);

}
