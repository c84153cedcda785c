/*
 * Wires the quick-ordering screen. The Builder gathers an AppComponent and a view, and build()
 * requires both before creating the component. The constructor's initialize() builds a provider
 * chain that ends at the presenter. The repository manager and error handler are read from
 * AppComponent on demand. Model and presenter go through DoubleCheck, so each exists once per
 * component. inject() is the only way out, and it places that presenter into the activity through
 * the base activity injector.
 */
package com.selvolix.aipeiwan.order.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.selvolix.aipeiwan.order.mvp.contract.QuickOrderingContract;
import com.selvolix.aipeiwan.order.mvp.model.QuickOrderingModel;
import com.selvolix.aipeiwan.order.mvp.model.QuickOrderingModel_Factory;
import com.selvolix.aipeiwan.order.mvp.presenter.QuickOrderingPresenter;
import com.selvolix.aipeiwan.order.mvp.presenter.QuickOrderingPresenter_Factory;
import com.selvolix.aipeiwan.order.mvp.ui.activity.QuickOrderingActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds QuickOrderingModel and QuickOrderingPresenter (both activity-scoped, so one of each per
 * component) from the builder's view and AppComponent, and injects the presenter into
 * QuickOrderingActivity.
 */
public final class DaggerQuickOrderingComponent implements QuickOrderingComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<QuickOrderingModel> quickOrderingModelProvider;

  private Provider<QuickOrderingContract.View> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<QuickOrderingPresenter> quickOrderingPresenterProvider;

  private DaggerQuickOrderingComponent(Builder builder) {
    initialize(builder);
  }

  public static QuickOrderingComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order. The model needs the repository-manager provider,
   * and the presenter needs the model, view and error-handler providers, so moving the presenter
   * line up would hand its factory null providers. The raw cast drops the model provider's generic
   * type for the factory call.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.quickOrderingModelProvider =
        DoubleCheck.provider(QuickOrderingModel_Factory.create(repositoryManagerProvider));
    // Wraps the builder's non-null view; every get() returns that same object.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    // Memoized by DoubleCheck. The first get() runs the factory, which in turn pulls the model;
    // later calls reuse the presenter.
    this.quickOrderingPresenterProvider =
        DoubleCheck.provider(
            QuickOrderingPresenter_Factory.create(
                (Provider) quickOrderingModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(QuickOrderingActivity activity) {
    injectQuickOrderingActivity(activity);
  }

  private QuickOrderingActivity injectQuickOrderingActivity(QuickOrderingActivity instance) {
    // Every call through this component receives the one memoized presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, quickOrderingPresenterProvider.get());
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
      // Fetches the error handler from AppComponent each time it is asked. A null result throws
      // NullPointerException carrying this message.
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class Builder implements QuickOrderingComponent.Builder {
    private QuickOrderingContract.View view;

    private AppComponent appComponent;

    private Builder() {}

    @Override
    public QuickOrderingComponent build() {
      // Build fails with IllegalStateException unless both setters ran. The AppComponent check
      // comes first, then the view check.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(QuickOrderingContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerQuickOrderingComponent(this);
    }

    @Override
    public Builder view(QuickOrderingContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected here with NullPointerException, so build() only ever sees null when
      // appComponent() was never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
