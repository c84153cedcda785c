/*
 * Dagger-generated implementation of MyOrderComponent that supplies a MyOrderPresenter to
 * MyOrderFragment, MyCatchOrderFragment and OrderNotifyFragment. The builder takes the
 * AppComponent and the view. initialize() feeds providers for the model, the bound view and the
 * error handler into a presenter factory. Unlike DaggerChangeMiaoComponent, both the model and the
 * presenter are wrapped in DoubleCheck, so every fragment injected through one component instance
 * receives the same presenter object.
 */
package com.selvolix.aipeiwan.mine.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.selvolix.aipeiwan.mine.mvp.contract.MyOrderContract;
import com.selvolix.aipeiwan.mine.mvp.model.MyOrderModel;
import com.selvolix.aipeiwan.mine.mvp.model.MyOrderModel_Factory;
import com.selvolix.aipeiwan.mine.mvp.presenter.MyOrderPresenter;
import com.selvolix.aipeiwan.mine.mvp.presenter.MyOrderPresenter_Factory;
import com.selvolix.aipeiwan.mine.mvp.ui.fragment.MyCatchOrderFragment;
import com.selvolix.aipeiwan.mine.mvp.ui.fragment.MyOrderFragment;
import com.selvolix.aipeiwan.mine.mvp.ui.fragment.OrderNotifyFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMyOrderComponent implements MyOrderComponent {
  private Provider<MyOrderModel> myOrderModelProvider;

  // Wraps the builder's view instance so it can be passed where the factory expects a Provider.
  private Provider<MyOrderContract.View> viewProvider;

  // Reads rxErrorHandler() from AppComponent on each get(). It is handed to the presenter factory
  // as a provider rather than set on the presenter afterwards.
  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private Provider<MyOrderPresenter> myOrderPresenterProvider;

  private DaggerMyOrderComponent(Builder builder) {
    initialize(builder);
  }

  public static MyOrderComponent.Builder builder() {
    return new Builder();
  }

  // Order matters: the model, view and error-handler providers must exist before the presenter
  // factory that captures them is created.
  private void initialize(final Builder builder) {
    this.myOrderModelProvider =
        DoubleCheck.provider(MyOrderModel_Factory.create(new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent)));
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    // The raw (Provider) cast adapts the model provider to the factory's parameter type.
    // DoubleCheck makes the first presenter built the one returned by every later get().
    this.myOrderPresenterProvider =
        DoubleCheck.provider(
            MyOrderPresenter_Factory.create(
                (Provider) myOrderModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(MyOrderFragment fragment) {
    injectMyOrderFragment(fragment);
  }

  @Override
  public void inject(MyCatchOrderFragment fragment) {
    injectMyCatchOrderFragment(fragment);
  }

  @Override
  public void inject(OrderNotifyFragment fragment) {
    injectOrderNotifyFragment(fragment);
  }

  private MyOrderFragment injectMyOrderFragment(MyOrderFragment instance) {
    // Example: injecting MyOrderFragment and then OrderNotifyFragment from one component gives
    // both the same presenter, and so the same view bound at build time.
    BaseFragment_MembersInjector.injectMPresenter(instance, myOrderPresenterProvider.get());
    return instance;
  }

  private MyCatchOrderFragment injectMyCatchOrderFragment(MyCatchOrderFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, myOrderPresenterProvider.get());
    return instance;
  }

  private OrderNotifyFragment injectOrderNotifyFragment(OrderNotifyFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, myOrderPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements MyOrderComponent.Builder {
    private AppComponent appComponent;

    private MyOrderContract.View view;

    @Override
    public Builder view(MyOrderContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public MyOrderComponent build() {
      // A missing setter surfaces here as IllegalStateException naming the missing type; null
      // arguments have already failed in the setters.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(MyOrderContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyOrderComponent(this);
    }
  }

  // Called lazily the first time the model is built, that is at the first inject, so a null
  // repository manager fails then rather than during build().
  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_rxErrorHandler implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
