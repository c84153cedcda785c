/*
 * Lets components that install it inject UserGodsContract.Model as a UserGodsModel, created
 * through its @Inject constructor.
 */
package com.selvolix.aipeiwan.mine.di.module;

import com.selvolix.aipeiwan.mine.mvp.contract.UserGodsContract;
import com.selvolix.aipeiwan.mine.mvp.model.UserGodsModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class UserGodsModule {

    @Binds
    abstract UserGodsContract.Model bindUserGodsModel(UserGodsModel model);
}
