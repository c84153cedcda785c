package com.selvolix.aipeiwan.message.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.selvolix.aipeiwan.message.mvp.contract.OrderCenterContract;
import com.selvolix.aipeiwan.message.mvp.model.OrderCenterModel_Factory;
import com.selvolix.aipeiwan.message.mvp.presenter.OrderCenterPresenter;
import com.selvolix.aipeiwan.message.mvp.presenter.OrderCenterPresenter_Factory;
import com.selvolix.aipeiwan.message.mvp.ui.activity.OrderCenterActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds OrderCenterModel and OrderCenterPresenter from the builder's view and AppComponent, and injects the
 * presenter into OrderCenterActivity. The model is unscoped; the presenter is one per component.
 */
public final class DaggerOrderCenterComponent implements OrderCenterComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private OrderCenterModel_Factory orderCenterModelProvider;

  private Provider<OrderCenterContract.View> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<OrderCenterPresenter> orderCenterPresenterProvider;

  private DaggerOrderCenterComponent(Builder builder) {
    initialize(builder);
  }

  public static OrderCenterComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.orderCenterModelProvider = OrderCenterModel_Factory.create(repositoryManagerProvider);
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.orderCenterPresenterProvider =
        DoubleCheck.provider(
            OrderCenterPresenter_Factory.create(
                (Provider) orderCenterModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(OrderCenterActivity activity) {
    injectOrderCenterActivity(activity);
  }

  private OrderCenterActivity injectOrderCenterActivity(OrderCenterActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, orderCenterPresenterProvider.get());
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

  private static final class Builder implements OrderCenterComponent.Builder {
    private OrderCenterContract.View view;

    private AppComponent appComponent;

    private Builder() {}

    @Override
    public OrderCenterComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(OrderCenterContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderCenterComponent(this);
    }

    @Override
    public Builder view(OrderCenterContract.View view) {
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
