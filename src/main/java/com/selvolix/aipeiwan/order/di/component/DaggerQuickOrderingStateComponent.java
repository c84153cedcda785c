/*
 * Wires the quick-ordering state screen. The Builder collects an AppComponent and the view;
 * build() checks them and constructs the component, whose initialize() builds every provider up
 * front. Values flow from AppComponent (repository manager, error handler) into the model and
 * presenter. Both are memoized with DoubleCheck, so they are created on first request and then
 * shared. inject() pulls the presenter and sets it on the activity through the base activity
 * injector.
 */
package com.selvolix.aipeiwan.order.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.selvolix.aipeiwan.order.mvp.contract.QuickOrderingStateContract;
import com.selvolix.aipeiwan.order.mvp.model.QuickOrderingStateModel;
import com.selvolix.aipeiwan.order.mvp.model.QuickOrderingStateModel_Factory;
import com.selvolix.aipeiwan.order.mvp.presenter.QuickOrderingStatePresenter;
import com.selvolix.aipeiwan.order.mvp.presenter.QuickOrderingStatePresenter_Factory;
import com.selvolix.aipeiwan.order.mvp.ui.activity.QuickOrderingStateActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds QuickOrderingStateModel and QuickOrderingStatePresenter (both activity-scoped, so one of each per
 * component) from the builder's view and AppComponent, and injects the presenter into
 * QuickOrderingStateActivity.
 */
public final class DaggerQuickOrderingStateComponent implements QuickOrderingStateComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<QuickOrderingStateModel> quickOrderingStateModelProvider;

  private Provider<QuickOrderingStateContract.View> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<QuickOrderingStatePresenter> quickOrderingStatePresenterProvider;

  private DaggerQuickOrderingStateComponent(Builder builder) {
    initialize(builder);
  }

  public static QuickOrderingStateComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order of steps matters. The model provider is built from the repository-manager provider, and
   * the presenter provider from the model, view and error-handler providers, so each must be
   * assigned before it is passed on. The unchecked and rawtypes suppressions cover the cast of the
   * model provider to a raw Provider.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final Builder builder) {
    // Holds AppComponent without asking it for anything yet; the repository manager is fetched
    // only when the model is first created.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.quickOrderingStateModelProvider =
        DoubleCheck.provider(QuickOrderingStateModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    // DoubleCheck memoizes the factory: one presenter per component, created the first time
    // inject() asks for it.
    this.quickOrderingStatePresenterProvider =
        DoubleCheck.provider(
            QuickOrderingStatePresenter_Factory.create(
                (Provider) quickOrderingStateModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(QuickOrderingStateActivity activity) {
    injectQuickOrderingStateActivity(activity);
  }

  private QuickOrderingStateActivity injectQuickOrderingStateActivity(QuickOrderingStateActivity instance) {
    // Repeated inject() calls on one component set the same presenter, since the provider returns
    // its stored instance.
    BaseActivity_MembersInjector.injectMPresenter(instance, quickOrderingStatePresenterProvider.get());
    return instance;
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Throws NullPointerException with this message if AppComponent returns null, rather than
      // passing null to the model.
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

  private static final class Builder implements QuickOrderingStateComponent.Builder {
    private QuickOrderingStateContract.View view;

    private AppComponent appComponent;

    private Builder() {}

    @Override
    public QuickOrderingStateComponent build() {
      // Both inputs must be set. For example, calling only view() and then build() throws
      // IllegalStateException naming AppComponent. Calling only appComponent() throws one naming
      // the view type.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(QuickOrderingStateContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerQuickOrderingStateComponent(this);
    }

    @Override
    public Builder view(QuickOrderingStateContract.View view) {
      // Null is refused at once with NullPointerException, so the later null check in build() only
      // catches a view that was never set.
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
