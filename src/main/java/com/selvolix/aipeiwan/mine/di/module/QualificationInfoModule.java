/*
 * Lets components that install it inject QualificationInfoContract.Model as a
 * QualificationInfoModel, created through that class's @Inject constructor.
 */
package com.selvolix.aipeiwan.mine.di.module;

import com.selvolix.aipeiwan.mine.mvp.contract.QualificationInfoContract;
import com.selvolix.aipeiwan.mine.mvp.model.QualificationInfoModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class QualificationInfoModule {

    @Binds
    abstract QualificationInfoContract.Model bindQualificationInfoModel(QualificationInfoModel model);
}
