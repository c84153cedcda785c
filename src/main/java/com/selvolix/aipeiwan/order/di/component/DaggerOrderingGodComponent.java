/*
 * Wires the god-list tab. The Builder collects an AppComponent and the fragment's view, and
 * build() refuses to go on until both are present. initialize() then chains the providers:
 * repository manager, then model, then view and error handler, then presenter. Model and presenter
 * are wrapped in DoubleCheck, so each is created once per component on first use. inject() fills
 * the fragment's presenter field through BaseFragment_MembersInjector rather than the activity
 * injector.
 */
package com.selvolix.aipeiwan.order.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.selvolix.aipeiwan.order.mvp.contract.OrderingGodContract;
import com.selvolix.aipeiwan.order.mvp.model.OrderingGodModel;
import com.selvolix.aipeiwan.order.mvp.model.OrderingGodModel_Factory;
import com.selvolix.aipeiwan.order.mvp.presenter.OrderingGodPresenter;
import com.selvolix.aipeiwan.order.mvp.presenter.OrderingGodPresenter_Factory;
import com.selvolix.aipeiwan.order.mvp.ui.fragment.OrderingGodTabFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds OrderingGodModel and OrderingGodPresenter (both fragment-scoped, so one of each per
 * component) from the builder's view and AppComponent, and injects the presenter into
 * OrderingGodTabFragment.
 */
public final class DaggerOrderingGodComponent implements OrderingGodComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<OrderingGodModel> orderingGodModelProvider;

  private Provider<OrderingGodContract.View> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<OrderingGodPresenter> orderingGodPresenterProvider;

  private DaggerOrderingGodComponent(Builder builder) {
    initialize(builder);
  }

  public static OrderingGodComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments follows the dependencies. The presenter factory receives the model,
   * view and error-handler providers, so all three must be set first or it would capture nulls.
   * The cast to raw Provider is why the generic warnings are suppressed.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.orderingGodModelProvider =
        DoubleCheck.provider(OrderingGodModel_Factory.create(repositoryManagerProvider));
    // The view is fixed when the component is built; the provider just returns the builder's view.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    // Creation is deferred to the first get(), which happens inside inject(). After that, the same
    // presenter is returned for the life of the component.
    this.orderingGodPresenterProvider =
        DoubleCheck.provider(
            OrderingGodPresenter_Factory.create(
                (Provider) orderingGodModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(OrderingGodTabFragment fragment) {
    injectOrderingGodTabFragment(fragment);
  }

  private OrderingGodTabFragment injectOrderingGodTabFragment(OrderingGodTabFragment instance) {
    // Uses the base fragment injector, because the presenter field is declared on the base
    // fragment class.
    BaseFragment_MembersInjector.injectMPresenter(instance, orderingGodPresenterProvider.get());
    return instance;
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null repository manager from AppComponent fails here with NullPointerException, before
      // any model is constructed.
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

  private static final class Builder implements OrderingGodComponent.Builder {
    private OrderingGodContract.View view;

    private AppComponent appComponent;

    private Builder() {}

    @Override
    public OrderingGodComponent build() {
      // appComponent is checked first. If neither input was set, the exception names AppComponent,
      // not the view.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(OrderingGodContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderingGodComponent(this);
    }

    @Override
    public Builder view(OrderingGodContract.View view) {
      // Fails immediately with NullPointerException on null, so a half-built Builder can't hold a
      // null view.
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
