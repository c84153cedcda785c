/*
 * Lets components that install it inject MyWalletContract.Model as a MyWalletModel, created
 * through its @Inject constructor.
 */
package com.selvolix.aipeiwan.mine.di.module;

import com.selvolix.aipeiwan.mine.mvp.contract.MyWalletContract;
import com.selvolix.aipeiwan.mine.mvp.model.MyWalletModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MyWalltetModule {

    @Binds
    abstract MyWalletContract.Model bindMyWalletModel(MyWalletModel model);
}
