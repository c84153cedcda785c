/*
 * Lets components that install it inject SelectGameContract.Model as a SelectGameModel, created
 * through its @Inject constructor.
 */
package com.selvolix.aipeiwan.mine.di.module;

import com.selvolix.aipeiwan.mine.mvp.contract.SelectGameContract;
import com.selvolix.aipeiwan.mine.mvp.model.SelectGameModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SelectGameModule {

    @Binds
    abstract SelectGameContract.Model bindSelectGameModel(SelectGameModel model);
}
