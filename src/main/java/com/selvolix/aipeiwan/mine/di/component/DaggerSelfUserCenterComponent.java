/*
 * Builds the self user-center screen's graph. The Builder supplies the view and AppComponent,
 * build() validates them, and initialize() links the AppComponent adapters to the user-center
 * model and then to the presenter. inject() fetches the presenter and sets it on
 * SelfUserCenterActivity via BaseActivity_MembersInjector. The repository manager is read from
 * AppComponent only when the memoized model is first built, which happens during the first
 * inject().
 */
package com.selvolix.aipeiwan.mine.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.selvolix.aipeiwan.mine.mvp.contract.UserCenterContract;
import com.selvolix.aipeiwan.mine.mvp.model.UserCenterModel;
import com.selvolix.aipeiwan.mine.mvp.model.UserCenterModel_Factory;
import com.selvolix.aipeiwan.mine.mvp.presenter.UserCenterPresenter;
import com.selvolix.aipeiwan.mine.mvp.presenter.UserCenterPresenter_Factory;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.SelfUserCenterActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds UserCenterModel and UserCenterPresenter (both activity-scoped, so one of each per
 * component) from the builder's view and AppComponent, and injects the presenter into
 * SelfUserCenterActivity.
 */
public final class DaggerSelfUserCenterComponent implements SelfUserCenterComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Memoized by DoubleCheck, so the factory runs once and the repository manager is requested only
   * on the first get().
   */
  private Provider<UserCenterModel> userCenterModelProvider;

  private Provider<UserCenterContract.View> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  /**
   * Holds the single presenter for this component. The memoized model provider is one of the
   * inputs its factory receives.
   */
  private Provider<UserCenterPresenter> userCenterPresenterProvider;

  private DaggerSelfUserCenterComponent(Builder builder) {
    initialize(builder);
  }

  public static SelfUserCenterComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final Builder builder) {
    // These steps must run in this order: each provider is handed to a later factory, so every
    // input is assigned before the factory that uses it.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.userCenterModelProvider =
        DoubleCheck.provider(UserCenterModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    // The model provider is passed through a raw cast, which bypasses generic checking for that
    // argument; the method's warning suppression exists for it.
    this.userCenterPresenterProvider =
        DoubleCheck.provider(
            UserCenterPresenter_Factory.create(
                (Provider) userCenterModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(SelfUserCenterActivity activity) {
    injectSelfUserCenterActivity(activity);
  }

  /**
   * Returns the same instance it receives, after its mPresenter has been set from the memoized
   * presenter provider.
   */
  private SelfUserCenterActivity injectSelfUserCenterActivity(SelfUserCenterActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, userCenterPresenterProvider.get());
    return instance;
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null result from AppComponent causes a NullPointerException carrying this message, not a
      // silently null dependency.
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
      // Read lazily: the error handler is fetched only when the presenter factory first asks for
      // it.
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class Builder implements SelfUserCenterComponent.Builder {
    private UserCenterContract.View view;

    private AppComponent appComponent;

    private Builder() {}

    @Override
    public SelfUserCenterComponent build() {
      // Because appComponent is validated first, a builder with neither value set reports the
      // missing AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(UserCenterContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerSelfUserCenterComponent(this);
    }

    @Override
    public Builder view(UserCenterContract.View view) {
      // Rejects null with NullPointerException immediately rather than at build(); a second call
      // overwrites the first value.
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
