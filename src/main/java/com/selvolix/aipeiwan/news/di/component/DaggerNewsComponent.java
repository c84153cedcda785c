/*
 * The Builder requires both an AppComponent and a view before build succeeds. initialize then
 * creates providers in dependency order. The repository manager and error handler are fetched from
 * AppComponent on each get. The model is made from the repository manager, and the presenter from
 * the model, view and error handler. DoubleCheck caches the model and presenter per component
 * instance, so every inject call on one component hands the same presenter to the fragment's
 * mPresenter.
 */
package com.selvolix.aipeiwan.news.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.selvolix.aipeiwan.news.mvp.contract.NewsContract;
import com.selvolix.aipeiwan.news.mvp.model.NewsModel;
import com.selvolix.aipeiwan.news.mvp.model.NewsModel_Factory;
import com.selvolix.aipeiwan.news.mvp.presenter.NewsPresenter;
import com.selvolix.aipeiwan.news.mvp.presenter.NewsPresenter_Factory;
import com.selvolix.aipeiwan.news.mvp.ui.fragment.NewsTabFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds NewsModel and NewsPresenter from the builder's view and AppComponent, and
 * injects the presenter into the news tab.
 */
public final class DaggerNewsComponent implements NewsComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<NewsModel> newsModelProvider;

  private Provider<NewsContract.View> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<NewsPresenter> newsPresenterProvider;

  /**
   * Private, so instances come only from Builder.build after both inputs have been checked.
   */
  private DaggerNewsComponent(Builder builder) {
    initialize(builder);
  }

  public static NewsComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final Builder builder) {
    // Order matters: each factory receives providers created on earlier lines, so reordering would
    // pass null providers.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    // DoubleCheck.provider keeps the first object produced and returns it on later gets, making
    // the model single per component.
    this.newsModelProvider =
        DoubleCheck.provider(NewsModel_Factory.create(repositoryManagerProvider));
    // InstanceFactory returns the view given to the builder on every get.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    // The presenter is also cached, so two fragments injected through one component would share
    // one presenter.
    this.newsPresenterProvider =
        DoubleCheck.provider(
            NewsPresenter_Factory.create(
                (Provider) newsModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(NewsTabFragment fragment) {
    injectNewsTabFragment(fragment);
  }

  private NewsTabFragment injectNewsTabFragment(NewsTabFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, newsPresenterProvider.get());
    return instance;
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Throws a NullPointerException with this message if AppComponent yields no repository
      // manager, rather than letting null reach the model.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class Builder implements NewsComponent.Builder {
    private NewsContract.View view;

    private AppComponent appComponent;

    private Builder() {}

    @Override
    public NewsComponent build() {
      // AppComponent is checked first, so if neither input was set, the message names
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(NewsContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewsComponent(this);
    }

    @Override
    public Builder view(NewsContract.View view) {
      // Null is rejected at set time with a NullPointerException, so build's checks only catch a
      // setter that was never called.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
