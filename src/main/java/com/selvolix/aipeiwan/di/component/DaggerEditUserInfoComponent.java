/*
 * Wires the dependencies for EditUserInfoActivity. initialize turns the builder's view and
 * AppComponent into providers, chaining the repository manager, model, view and error handler into
 * the presenter provider. inject then takes one presenter and sets it on the activity through
 * BaseActivity_MembersInjector. The builder must receive both inputs before build, and all
 * providers are made once, in the constructor.
 */
package com.selvolix.aipeiwan.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.selvolix.aipeiwan.mvp.contract.EditUserInfoContract;
import com.selvolix.aipeiwan.mvp.model.EditUserInfoModel;
import com.selvolix.aipeiwan.mvp.model.EditUserInfoModel_Factory;
import com.selvolix.aipeiwan.mvp.presenter.EditUserInfoPresenter;
import com.selvolix.aipeiwan.mvp.presenter.EditUserInfoPresenter_Factory;
import com.selvolix.aipeiwan.mvp.ui.activity.EditUserInfoActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds EditUserInfoModel and EditUserInfoPresenter from the builder's view and AppComponent, and injects the
 * presenter into EditUserInfoActivity.
 */
public final class DaggerEditUserInfoComponent implements EditUserInfoComponent {
  /**
   * Reads the repository manager from AppComponent on each get, without caching.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Wrapped in DoubleCheck, so the model is made on the first request and that same instance is
   * reused by this component.
   */
  private Provider<EditUserInfoModel> editUserInfoModelProvider;

  /**
   * Always returns the view instance that was given to the builder.
   */
  private Provider<EditUserInfoContract.View> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  /**
   * Also cached by DoubleCheck, so every inject on this component sets the same presenter.
   */
  private Provider<EditUserInfoPresenter> editUserInfoPresenterProvider;

  private DaggerEditUserInfoComponent(Builder builder) {
    initialize(builder);
  }

  public static EditUserInfoComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final Builder builder) {
    // Providers are created in dependency order, since each factory must receive providers that
    // already exist.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.editUserInfoModelProvider =
        DoubleCheck.provider(EditUserInfoModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    // The raw cast drops the model provider's type argument; the SuppressWarnings on initialize
    // covers the warnings it causes.
    this.editUserInfoPresenterProvider =
        DoubleCheck.provider(
            EditUserInfoPresenter_Factory.create(
                (Provider) editUserInfoModelProvider,
                viewProvider,
                rxErrorHandlerProvider));
  }

  @Override
  public void inject(EditUserInfoActivity activity) {
    injectEditUserInfoActivity(activity);
  }

  private EditUserInfoActivity injectEditUserInfoActivity(EditUserInfoActivity instance) {
    // The first get builds the presenter, which in turn builds the model through its provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, editUserInfoPresenterProvider.get());
    return instance;
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from AppComponent fails here with a NullPointerException carrying this message,
      // instead of reaching the model.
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

  private static final class Builder implements EditUserInfoComponent.Builder {
    private EditUserInfoContract.View view;

    private AppComponent appComponent;

    private Builder() {}

    @Override
    public EditUserInfoComponent build() {
      // AppComponent is checked before the view, so when both are missing the message names
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(EditUserInfoContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerEditUserInfoComponent(this);
    }

    @Override
    public Builder view(EditUserInfoContract.View view) {
      // Null is rejected at once, so the checks in build catch only setters that were never
      // called.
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
