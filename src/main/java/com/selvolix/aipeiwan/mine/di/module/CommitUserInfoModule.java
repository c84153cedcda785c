/*
 * Lets components that install it inject CommitUserInfoContract.Model as a CommitUserInfoModel,
 * created through that class's @Inject constructor.
 */
package com.selvolix.aipeiwan.mine.di.module;

import com.selvolix.aipeiwan.mine.mvp.contract.CommitUserInfoContract;
import com.selvolix.aipeiwan.mine.mvp.model.CommitUserInfoModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CommitUserInfoModule {

    @Binds
    abstract CommitUserInfoContract.Model bindCommitUserInfoModel(CommitUserInfoModel model);
}
