/*
 * Wires the ordering-games screen in three steps. builder() hands out a Builder that takes an
 * AppComponent and a view, and build() checks that both were set. The constructor then lays out
 * the provider graph once, in initialize(). The model provider fetches the repository manager from
 * AppComponent, and the presenter provider combines model, view and RxErrorHandler. Both sit
 * behind DoubleCheck, so one component hands out one model and one presenter however often get()
 * is called, and inject() passes that presenter to the activity.
 */
package com.selvolix.aipeiwan.order.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.selvolix.aipeiwan.order.mvp.contract.OrderingGamesContract;
import com.selvolix.aipeiwan.order.mvp.model.OrderingGamesModel;
import com.selvolix.aipeiwan.order.mvp.model.OrderingGamesModel_Factory;
import com.selvolix.aipeiwan.order.mvp.presenter.OrderingGamesPresenter;
import com.selvolix.aipeiwan.order.mvp.presenter.OrderingGamesPresenter_Factory;
import com.selvolix.aipeiwan.order.mvp.ui.activity.OrderingGamesActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds OrderingGamesModel and OrderingGamesPresenter (both activity-scoped, so one of each per
 * component) from the builder's view and AppComponent, and injects the presenter into
 * OrderingGamesActivity.
 */
public final class DaggerOrderingGamesComponent implements OrderingGamesComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<OrderingGamesModel> orderingGamesModelProvider;

  private Provider<OrderingGamesContract.View> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<OrderingGamesPresenter> orderingGamesPresenterProvider;

  private DaggerOrderingGamesComponent(Builder builder) {
    initialize(builder);
  }

  public static OrderingGamesComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is created before any provider that receives it, so the model, view and
   * error-handler providers exist before the presenter provider is built. The raw Provider cast
   * passes the model provider to the presenter factory without a generic check, which is why the
   * unchecked and rawtypes warnings are suppressed.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.orderingGamesModelProvider =
        DoubleCheck.provider(OrderingGamesModel_Factory.create(repositoryManagerProvider));
    // InstanceFactory wraps the view given to the builder, and every get() returns that same
    // object.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    // DoubleCheck creates the presenter on the first get() and returns the stored one afterwards.
    this.orderingGamesPresenterProvider =
        DoubleCheck.provider(
            OrderingGamesPresenter_Factory.create(
                (Provider) orderingGamesModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(OrderingGamesActivity activity) {
    injectOrderingGamesActivity(activity);
  }

  private OrderingGamesActivity injectOrderingGamesActivity(OrderingGamesActivity instance) {
    // The provider is memoized, so injecting twice through the same component sets the same
    // presenter instance both times.
    BaseActivity_MembersInjector.injectMPresenter(instance, orderingGamesPresenterProvider.get());
    return instance;
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Asks AppComponent on each call and throws NullPointerException with this message if the
      // answer is null. Only the memoized model provider uses it, so it runs once per component.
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

  private static final class Builder implements OrderingGamesComponent.Builder {
    private OrderingGamesContract.View view;

    private AppComponent appComponent;

    private Builder() {}

    @Override
    public OrderingGamesComponent build() {
      // Both inputs are required. A missing appComponent is reported before a missing view, each
      // as an IllegalStateException that names the type. The setters already reject null, so null
      // here means a setter was never called.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(OrderingGamesContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderingGamesComponent(this);
    }

    @Override
    public Builder view(OrderingGamesContract.View view) {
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
