/*
 * Maps every request for NewsContract.Model to NewsModel, which Dagger builds through its injected
 * constructor.
 */
package com.selvolix.aipeiwan.news.di.module;

import com.selvolix.aipeiwan.news.mvp.contract.NewsContract;
import com.selvolix.aipeiwan.news.mvp.model.NewsModel;

import dagger.Binds;
import dagger.Module;

/**   
* @Description: NewsModule
*/
@Module
public abstract class NewsModule {

    @Binds
    abstract NewsContract.Model bindUserModel(NewsModel model);

}
