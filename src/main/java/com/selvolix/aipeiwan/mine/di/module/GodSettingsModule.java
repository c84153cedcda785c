/*
 * Lets components that install it inject GodSettingsContract.Model as a GodSettingsModel, created
 * through its @Inject constructor.
 */
package com.selvolix.aipeiwan.mine.di.module;

import com.selvolix.aipeiwan.mine.mvp.contract.GodSettingsContract;
import com.selvolix.aipeiwan.mine.mvp.model.GodSettingsModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class GodSettingsModule {

    @Binds
    abstract GodSettingsContract.Model bindGodSettingsModel(GodSettingsModel model);
}
