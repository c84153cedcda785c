/*
 * Connects OrderTimeSettingsActivity to its presenter through a chain of providers. A Builder
 * collects the view and AppComponent, throwing if either is null or missing. The private
 * constructor runs initialize, which layers providers in dependency order: repository manager,
 * model, view, error handler, then presenter. inject reads the presenter from the last provider
 * and passes it to BaseActivity_MembersInjector. Model and presenter sit behind DoubleCheck, so
 * each is created at most once for a given component.
 */
package com.selvolix.aipeiwan.mine.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.selvolix.aipeiwan.mine.mvp.contract.OrderTimeSettingsContract;
import com.selvolix.aipeiwan.mine.mvp.model.OrderTimeSettingsModel;
import com.selvolix.aipeiwan.mine.mvp.model.OrderTimeSettingsModel_Factory;
import com.selvolix.aipeiwan.mine.mvp.presenter.OrderTimeSettingsPresenter;
import com.selvolix.aipeiwan.mine.mvp.presenter.OrderTimeSettingsPresenter_Factory;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.OrderTimeSettingsActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds OrderTimeSettingsModel and OrderTimeSettingsPresenter (both activity-scoped, so one of each per component) from the
 * builder's view and AppComponent, and injects the presenter into OrderTimeSettingsActivity.
 */
public final class DaggerOrderTimeSettingsComponent implements OrderTimeSettingsComponent {
  /**
   * Looks up the repository manager on AppComponent each time get runs; the model factory receives
   * this provider instead of a resolved manager.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<OrderTimeSettingsModel> orderTimeSettingsModelProvider;

  private Provider<OrderTimeSettingsContract.View> viewProvider;

  /**
   * Fetches the error handler from AppComponent lazily, on each get.
   */
  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<OrderTimeSettingsPresenter> orderTimeSettingsPresenterProvider;

  private DaggerOrderTimeSettingsComponent(Builder builder) {
    initialize(builder);
  }

  public static OrderTimeSettingsComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    // Wrapping in DoubleCheck means the model factory runs only on the first get; later gets
    // return the same model.
    this.orderTimeSettingsModelProvider =
        DoubleCheck.provider(OrderTimeSettingsModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    // Must follow the three assignments above, because the factory captures those provider fields
    // as they stand now; the raw cast on the model provider is why the method suppresses rawtypes
    // and unchecked warnings.
    this.orderTimeSettingsPresenterProvider =
        DoubleCheck.provider(
            OrderTimeSettingsPresenter_Factory.create(
                (Provider) orderTimeSettingsModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(OrderTimeSettingsActivity activity) {
    injectOrderTimeSettingsActivity(activity);
  }

  private OrderTimeSettingsActivity injectOrderTimeSettingsActivity(OrderTimeSettingsActivity instance) {
    // Repeated inject calls on one component reuse the cached presenter, so each activity instance
    // that needs its own presenter needs a separate component.
    BaseActivity_MembersInjector.injectMPresenter(instance, orderTimeSettingsPresenterProvider.get());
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
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class Builder implements OrderTimeSettingsComponent.Builder {
    private OrderTimeSettingsContract.View view;

    private AppComponent appComponent;

    private Builder() {}

    @Override
    public OrderTimeSettingsComponent build() {
      // Checks run only in build, so setters can be called in either order; a missing appComponent
      // is reported before a missing view.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(OrderTimeSettingsContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderTimeSettingsComponent(this);
    }

    @Override
    public Builder view(OrderTimeSettingsContract.View view) {
      // Null is rejected here with a NullPointerException rather than deferred to build.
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
