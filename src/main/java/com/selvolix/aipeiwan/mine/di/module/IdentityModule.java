/*
 * Lets components that install it inject IdentityContract.Model as an IdentityModel, created
 * through its @Inject constructor.
 */
package com.selvolix.aipeiwan.mine.di.module;

import com.selvolix.aipeiwan.mine.mvp.contract.IdentityContract;
import com.selvolix.aipeiwan.mine.mvp.model.IdentityModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class IdentityModule {

    @Binds
    abstract IdentityContract.Model bindIdentityModel(IdentityModel model);
}
