/*
 * Wires the identity screen's presenter into IdentityActivity. The builder gathers a view and an
 * AppComponent and refuses to build until both are set. initialize then turns them into providers,
 * and inject pulls the presenter from that chain and stores it in the activity through
 * BaseActivity_MembersInjector. Two small providers fetch the repository manager and the error
 * handler from AppComponent on demand. The model and presenter providers are wrapped in
 * DoubleCheck, so each is created once per component.
 */
package com.selvolix.aipeiwan.mine.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.selvolix.aipeiwan.mine.mvp.contract.IdentityContract;
import com.selvolix.aipeiwan.mine.mvp.model.IdentityModel;
import com.selvolix.aipeiwan.mine.mvp.model.IdentityModel_Factory;
import com.selvolix.aipeiwan.mine.mvp.presenter.IdentityPresenter;
import com.selvolix.aipeiwan.mine.mvp.presenter.IdentityPresenter_Factory;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.IdentityActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds IdentityModel and IdentityPresenter (both activity-scoped, so one of each per component) from the
 * builder's view and AppComponent, and injects the presenter into IdentityActivity.
 */
public final class DaggerIdentityComponent implements IdentityComponent {
  /**
   * Defers the AppComponent lookup of the repository manager until some get call needs it.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<IdentityModel> identityModelProvider;

  private Provider<IdentityContract.View> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<IdentityPresenter> identityPresenterProvider;

  private DaggerIdentityComponent(Builder builder) {
    initialize(builder);
  }

  public static IdentityComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The raw cast on the model provider below drops its type argument to fit the presenter factory;
   * these suppressions cover the warnings that cast raises.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.identityModelProvider =
        DoubleCheck.provider(IdentityModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    // Assigned last because the presenter factory takes the model, view and error handler
    // providers set just above; if it were built earlier it would receive nulls.
    this.identityPresenterProvider =
        DoubleCheck.provider(
            IdentityPresenter_Factory.create(
                (Provider) identityModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(IdentityActivity activity) {
    injectIdentityActivity(activity);
  }

  private IdentityActivity injectIdentityActivity(IdentityActivity instance) {
    // The presenter provider caches, so injecting two activities with one component hands both the
    // same presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, identityPresenterProvider.get());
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
      // Throws a NullPointerException carrying this message if AppComponent hands back null, so
      // the presenter never receives a missing error handler.
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class Builder implements IdentityComponent.Builder {
    private IdentityContract.View view;

    private AppComponent appComponent;

    private Builder() {}

    @Override
    public IdentityComponent build() {
      // appComponent is checked before view, so when neither was set the message names
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(IdentityContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerIdentityComponent(this);
    }

    @Override
    public Builder view(IdentityContract.View view) {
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
