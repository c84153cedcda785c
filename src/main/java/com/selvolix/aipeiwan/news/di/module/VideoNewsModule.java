/*
 * Maps every request for VideoNewsContract.Model to VideoNewsModel, which Dagger builds through
 * its injected constructor.
 */
package com.selvolix.aipeiwan.news.di.module;

import com.selvolix.aipeiwan.news.mvp.contract.VideoNewsContract;
import com.selvolix.aipeiwan.news.mvp.model.VideoNewsModel;

import dagger.Binds;
import dagger.Module;

/**   
* @Description: VideoNewsModule
*/
@Module
public abstract class VideoNewsModule {

    @Binds
    abstract VideoNewsContract.Model bindUserModel(VideoNewsModel model);

}
