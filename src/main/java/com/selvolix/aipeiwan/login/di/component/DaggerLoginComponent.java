/*
 * Wires the dependencies for LoginActivity. initialize links the repository manager, model, view
 * and error-handler providers into a presenter provider, using only what the builder received.
 * inject takes the presenter from that provider and sets it on the activity through
 * BaseActivity_MembersInjector. A component can be built only after both the view and AppComponent
 * are set.
 */
package com.selvolix.aipeiwan.login.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.selvolix.aipeiwan.login.mvp.contract.LoginContract;
import com.selvolix.aipeiwan.login.mvp.model.LoginModel;
import com.selvolix.aipeiwan.login.mvp.model.LoginModel_Factory;
import com.selvolix.aipeiwan.login.mvp.presenter.LoginPresenter;
import com.selvolix.aipeiwan.login.mvp.presenter.LoginPresenter_Factory;
import com.selvolix.aipeiwan.login.mvp.ui.activity.LoginActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds LoginModel and LoginPresenter from the builder's view and AppComponent, and injects the
 * presenter into LoginActivity.
 */
public final class DaggerLoginComponent implements LoginComponent {
  /**
   * Asks AppComponent afresh on each get; caching happens only in the model provider that wraps
   * it.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<LoginModel> loginModelProvider;

  /**
   * Returns the exact view object that was handed to the builder.
   */
  private Provider<LoginContract.View> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  /**
   * Holds the presenter provider that inject reads.
   */
  private Provider<LoginPresenter> loginPresenterProvider;

  private DaggerLoginComponent(Builder builder) {
    initialize(builder);
  }

  public static LoginComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final Builder builder) {

    // Must be assigned before the model provider, which takes it as an argument.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    // DoubleCheck keeps the first value it makes, so there is one model per component instance.
    this.loginModelProvider =
        DoubleCheck.provider(LoginModel_Factory.create(repositoryManagerProvider));

    this.viewProvider = InstanceFactory.create(builder.view);

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    // The presenter is cached the same way, so repeated inject calls on this component reuse it.
    // The raw cast on the model provider drops its type argument and is covered by the
    // SuppressWarnings above.
    this.loginPresenterProvider =
        DoubleCheck.provider(
            LoginPresenter_Factory.create(
                (Provider) loginModelProvider,
                viewProvider,
                rxErrorHandlerProvider));
  }

  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    // The first get creates the presenter together with its model; later gets return the same
    // presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, loginPresenterProvider.get());
    return instance;
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null repository manager from AppComponent throws a NullPointerException with this
      // message.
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

  private static final class Builder implements LoginComponent.Builder {
    private LoginContract.View view;

    private AppComponent appComponent;

    private Builder() {}

    @Override
    public LoginComponent build() {
      // Checked ahead of the view, so this message wins when neither input was set.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(LoginContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    @Override
    public Builder view(LoginContract.View view) {
      // Null fails here immediately, so build sees null only when this setter was never called.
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
