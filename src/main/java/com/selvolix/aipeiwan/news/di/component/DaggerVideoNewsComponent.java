/*
 * The video feed tab is wired the same way. The Builder needs an AppComponent and a view, and
 * build throws IllegalStateException naming whichever is missing. initialize builds the repository
 * manager and error handler providers, which read AppComponent on each get. It then builds a
 * DoubleCheck-cached VideoNewsModel over the repository manager and a cached VideoNewsPresenter
 * over the model, view and error handler. inject puts that one cached presenter into a
 * VideoNewsTabFragment's mPresenter.
 */
package com.selvolix.aipeiwan.news.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.selvolix.aipeiwan.news.mvp.contract.VideoNewsContract;
import com.selvolix.aipeiwan.news.mvp.model.VideoNewsModel;
import com.selvolix.aipeiwan.news.mvp.model.VideoNewsModel_Factory;
import com.selvolix.aipeiwan.news.mvp.presenter.VideoNewsPresenter;
import com.selvolix.aipeiwan.news.mvp.presenter.VideoNewsPresenter_Factory;
import com.selvolix.aipeiwan.news.mvp.ui.fragment.VideoNewsTabFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds VideoNewsModel and VideoNewsPresenter from the builder's view and AppComponent, and
 * injects the presenter into the video feed tab.
 */
public final class DaggerVideoNewsComponent implements VideoNewsComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<VideoNewsModel> videoNewsModelProvider;

  private Provider<VideoNewsContract.View> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<VideoNewsPresenter> videoNewsPresenterProvider;

  /**
   * Reachable only through Builder.build, which guarantees view and appComponent are non-null
   * here.
   */
  private DaggerVideoNewsComponent(Builder builder) {
    initialize(builder);
  }

  public static VideoNewsComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final Builder builder) {
    // The repository manager provider must exist before the model factory that takes it, and the
    // model, view and error handler providers before the presenter factory.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    // DoubleCheck wraps the factory so the model is created on first get and reused after that.
    this.videoNewsModelProvider =
        DoubleCheck.provider(VideoNewsModel_Factory.create(repositoryManagerProvider));
    // Wraps the builder's view so each get yields that same instance.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    // Cached like the model, so every inject on this component supplies the same presenter object.
    this.videoNewsPresenterProvider =
        DoubleCheck.provider(
            VideoNewsPresenter_Factory.create(
                (Provider) videoNewsModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(VideoNewsTabFragment fragment) {
    injectVideoNewsTabFragment(fragment);
  }

  private VideoNewsTabFragment injectVideoNewsTabFragment(VideoNewsTabFragment instance) {
    // Each call reads the cached presenter, which is created on the first inject and shared by
    // later ones.
    BaseFragment_MembersInjector.injectMPresenter(instance, videoNewsPresenterProvider.get());
    return instance;
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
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
      // A null from AppComponent throws here with this message instead of being passed to the
      // presenter.
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class Builder implements VideoNewsComponent.Builder {
    private VideoNewsContract.View view;

    private AppComponent appComponent;

    private Builder() {}

    @Override
    public VideoNewsComponent build() {
      // Both inputs are required; appComponent is tested first, so it is the one reported when
      // both are absent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(VideoNewsContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerVideoNewsComponent(this);
    }

    @Override
    public Builder view(VideoNewsContract.View view) {
      // Null fails immediately with a NullPointerException, not later at build.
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
