/*
 * Lets components that install it inject EditUserCenterContract.Model as an EditUserCenterModel,
 * created through that class's @Inject constructor.
 */
package com.selvolix.aipeiwan.mine.di.module;

import com.selvolix.aipeiwan.mine.mvp.contract.EditUserCenterContract;
import com.selvolix.aipeiwan.mine.mvp.model.EditUserCenterModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class EditUserCenterModule {

    @Binds
    abstract EditUserCenterContract.Model bindEditUserCenterModel(EditUserCenterModel model);
}
