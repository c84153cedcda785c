/*
 * Lets components that install it inject SettingPasswordContract.Model as a SettingPasswordModel,
 * created through that class's @Inject constructor.
 */
package com.selvolix.aipeiwan.mine.di.module;

import com.selvolix.aipeiwan.mine.mvp.contract.SettingPasswordContract;
import com.selvolix.aipeiwan.mine.mvp.model.SettingPasswordModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SettingPasswordModule {

    @Binds
    abstract SettingPasswordContract.Model bindSettingPasswordModel(SettingPasswordModel model);
}
