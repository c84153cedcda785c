/*
 * Wires the coupon-selection screen. The Builder takes an AppComponent and a view, and build()
 * demands both. initialize() then sets up the providers from the bottom up: repository manager,
 * model, view, error handler, presenter. Model and presenter are held behind DoubleCheck, so each
 * is built once per component, lazily. inject() hands the presenter to the activity through
 * BaseActivity_MembersInjector.
 */
package com.selvolix.aipeiwan.order.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.selvolix.aipeiwan.order.mvp.contract.SelectCouponContract;
import com.selvolix.aipeiwan.order.mvp.model.SelectCouponModel;
import com.selvolix.aipeiwan.order.mvp.model.SelectCouponModel_Factory;
import com.selvolix.aipeiwan.order.mvp.presenter.SelectCouponPresenter;
import com.selvolix.aipeiwan.order.mvp.presenter.SelectCouponPresenter_Factory;
import com.selvolix.aipeiwan.order.mvp.ui.activity.SelectCouponActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds SelectCouponModel and SelectCouponPresenter (both activity-scoped, so one of each per
 * component) from the builder's view and AppComponent, and injects the presenter into
 * SelectCouponActivity.
 */
public final class DaggerSelectCouponComponent implements SelectCouponComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<SelectCouponModel> selectCouponModelProvider;

  private Provider<SelectCouponContract.View> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<SelectCouponPresenter> selectCouponPresenterProvider;

  private DaggerSelectCouponComponent(Builder builder) {
    initialize(builder);
  }

  public static SelectCouponComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The assignments run in dependency order, since the presenter factory captures the model, view
   * and error-handler providers as they are at this point. The model provider is cast to a raw
   * Provider for that call, hence the suppressed unchecked and rawtypes warnings.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.selectCouponModelProvider =
        DoubleCheck.provider(SelectCouponModel_Factory.create(repositoryManagerProvider));
    // The view is fixed at build time; get() returns the same object every time.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    // The first get() builds the presenter (and through it the model); later calls return the
    // stored instance.
    this.selectCouponPresenterProvider =
        DoubleCheck.provider(
            SelectCouponPresenter_Factory.create(
                (Provider) selectCouponModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(SelectCouponActivity activity) {
    injectSelectCouponActivity(activity);
  }

  private SelectCouponActivity injectSelectCouponActivity(SelectCouponActivity instance) {
    // Because of the memoized provider, every activity injected by this component receives the
    // same presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, selectCouponPresenterProvider.get());
    return instance;
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Each call asks AppComponent again. A null answer throws NullPointerException with this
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

  private static final class Builder implements SelectCouponComponent.Builder {
    private SelectCouponContract.View view;

    private AppComponent appComponent;

    private Builder() {}

    @Override
    public SelectCouponComponent build() {
      // Missing inputs fail as IllegalStateException, appComponent first, then view. Null can't
      // arrive through the setters, which throw on it.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(SelectCouponContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerSelectCouponComponent(this);
    }

    @Override
    public Builder view(SelectCouponContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Throws NullPointerException on null, so only an unset appComponent reaches the check in
      // build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
