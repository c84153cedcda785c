/*
 * Lets components that install it inject UserCenterContract.Model as a UserCenterModel, created
 * through its @Inject constructor.
 */
package com.selvolix.aipeiwan.mine.di.module;

import com.selvolix.aipeiwan.mine.mvp.contract.UserCenterContract;
import com.selvolix.aipeiwan.mine.mvp.model.UserCenterModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class UserCenterModule {

    @Binds
    abstract UserCenterContract.Model bindUserCenterModel(UserCenterModel model);
}
