/*
 * Wires the black-list screen together. The builder collects a view and an AppComponent, and
 * initialize turns them into a chain of providers. inject then pulls a presenter from that chain
 * into the activity. The repository manager and RxErrorHandler are read from AppComponent through
 * small adapter providers. The model is built from the repository manager, and the presenter from
 * the model, the view and the error handler. Because of DoubleCheck caching, repeated inject calls
 * on one component share a single presenter and model.
 */
package com.selvolix.aipeiwan.mine.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.selvolix.aipeiwan.mine.mvp.contract.BlackListContract;
import com.selvolix.aipeiwan.mine.mvp.model.BlackListModel;
import com.selvolix.aipeiwan.mine.mvp.model.BlackListModel_Factory;
import com.selvolix.aipeiwan.mine.mvp.presenter.BlackListPresenter;
import com.selvolix.aipeiwan.mine.mvp.presenter.BlackListPresenter_Factory;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.BlackListActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds BlackListModel and BlackListPresenter (both activity-scoped, so one of each per
 * component) from the builder's view and AppComponent, and injects the presenter into
 * BlackListActivity.
 */
public final class DaggerBlackListComponent implements BlackListComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<BlackListModel> blackListModelProvider;

  private Provider<BlackListContract.View> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<BlackListPresenter> blackListPresenterProvider;

  private DaggerBlackListComponent(Builder builder) {
    initialize(builder);
  }

  public static BlackListComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each line reads a field assigned above it, so moving the presenter line
   * earlier would hand null providers to its factory. The suppressed unchecked and rawtypes
   * warnings cover the raw Provider cast on the model provider.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.blackListModelProvider =
        DoubleCheck.provider(BlackListModel_Factory.create(repositoryManagerProvider));
    // Wraps the already-built view as a Provider, so each get returns that same view object.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.blackListPresenterProvider =
        DoubleCheck.provider(
            BlackListPresenter_Factory.create(
                (Provider) blackListModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(BlackListActivity activity) {
    injectBlackListActivity(activity);
  }

  /**
   * Reads the cached presenter, so a second activity injected with the same component receives the
   * presenter the first one got.
   */
  private BlackListActivity injectBlackListActivity(BlackListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, blackListPresenterProvider.get());
    return instance;
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * AppComponent is queried on get, not in the constructor, so initialize makes no call on it. A
     * null result throws NullPointerException with this message.
     */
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
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class Builder implements BlackListComponent.Builder {
    private BlackListContract.View view;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The setters already reject null, so these checks only catch a setter that was never called.
     * appComponent is checked first, so if both are missing its message is the one thrown.
     */
    @Override
    public BlackListComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(BlackListContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerBlackListComponent(this);
    }

    /**
     * Fails fast with NullPointerException on null. A repeat call replaces the earlier view, and
     * returning this lets calls chain before build.
     */
    @Override
    public Builder view(BlackListContract.View view) {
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
