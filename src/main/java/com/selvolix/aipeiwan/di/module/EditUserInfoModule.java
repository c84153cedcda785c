/*
 * Tells Dagger to serve every request for EditUserInfoContract.Model with an EditUserInfoModel
 * instance.
 */
package com.selvolix.aipeiwan.di.module;

import com.selvolix.aipeiwan.mvp.contract.EditUserInfoContract;
import com.selvolix.aipeiwan.mvp.model.EditUserInfoModel;

import dagger.Binds;

@dagger.Module
public abstract class EditUserInfoModule {

    @Binds
    abstract EditUserInfoContract.Model bindUserModel(EditUserInfoModel model);
}
