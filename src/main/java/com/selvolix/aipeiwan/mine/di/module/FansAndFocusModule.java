/*
 * Lets components that install it inject FansAndFocusContract.Model as a FansAndFocusModel,
 * created through its @Inject constructor.
 */
package com.selvolix.aipeiwan.mine.di.module;

import com.selvolix.aipeiwan.mine.mvp.contract.FansAndFocusContract;
import com.selvolix.aipeiwan.mine.mvp.model.FansAndFocusModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class FansAndFocusModule {

    @Binds
    abstract FansAndFocusContract.Model bindFansAndFocusModel(FansAndFocusModel model);
}
