package com.selvolix.aipeiwan.circles.di;

import com.selvolix.aipeiwan.circles.mvp.CircleContract;
import com.selvolix.aipeiwan.circles.mvp.CircleModel;

import dagger.Binds;
import dagger.Module;

/**
 * Requests for CircleContract.Model are served by the CircleModel instance.
 */
@Module
public abstract class CircleModule {
    @Binds
    abstract CircleContract.Model bindCircleModel(CircleModel model);
}
