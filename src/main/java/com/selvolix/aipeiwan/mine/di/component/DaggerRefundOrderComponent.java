/*
 * Supplies RefundOrderActivity with its presenter. The builder requires a view and an
 * AppComponent. initialize keeps both and places the model factory behind DoubleCheck, fed by a
 * provider that asks AppComponent for the repository manager. On inject, the presenter is
 * constructed from the model and view, given an error handler from AppComponent by field
 * injection, and stored on the activity through BaseActivity_MembersInjector.
 */
package com.selvolix.aipeiwan.mine.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.selvolix.aipeiwan.mine.mvp.contract.RefundOrderContract;
import com.selvolix.aipeiwan.mine.mvp.model.RefundOrderModel;
import com.selvolix.aipeiwan.mine.mvp.model.RefundOrderModel_Factory;
import com.selvolix.aipeiwan.mine.mvp.presenter.RefundOrderPresenter;
import com.selvolix.aipeiwan.mine.mvp.presenter.RefundOrderPresenter_Factory;
import com.selvolix.aipeiwan.mine.mvp.presenter.RefundOrderPresenter_MembersInjector;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.RefundOrderActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implementation of RefundOrderComponent. The model is cached per component; the presenter is built on
 * inject.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerRefundOrderComponent implements RefundOrderComponent {
  // Needed after initialize for the error handler lookup done on every presenter injection.
  private AppComponent appComponent;

  private Provider<RefundOrderModel> refundOrderModelProvider;

  private RefundOrderContract.View view;

  private DaggerRefundOrderComponent(Builder builder) {
    initialize(builder);
  }

  public static RefundOrderComponent.Builder builder() {
    return new Builder();
  }

  private RefundOrderPresenter getRefundOrderPresenter() {
    // Order matters: the presenter is constructed before injectRefundOrderPresenter sets its error
    // handler, so that field is empty while the constructor runs.
    return injectRefundOrderPresenter(RefundOrderPresenter_Factory.newRefundOrderPresenter(refundOrderModelProvider.get(), view));
  }

  private void initialize(final Builder builder) {
    // The repository manager is not fetched here; the inline provider asks AppComponent only when
    // its own get is called.
    this.refundOrderModelProvider =
        DoubleCheck.provider(RefundOrderModel_Factory.create(new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent)));
    this.view = builder.view;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(RefundOrderActivity activity) {
    injectRefundOrderActivity(activity);
  }

  private RefundOrderPresenter injectRefundOrderPresenter(RefundOrderPresenter instance) {
    // AppComponent is asked for the error handler once per presenter; a null answer raises a
    // NullPointerException with this message.
    RefundOrderPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private RefundOrderActivity injectRefundOrderActivity(RefundOrderActivity instance) {
    // A new presenter is built per call, so each injected activity gets its own presenter while
    // sharing the component's model.
    BaseActivity_MembersInjector.injectMPresenter(instance, getRefundOrderPresenter());
    return instance;
  }

  private static final class Builder implements RefundOrderComponent.Builder {
    private AppComponent appComponent;

    private RefundOrderContract.View view;

    @Override
    public Builder view(RefundOrderContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public RefundOrderComponent build() {
      // appComponent is validated before view; inject can only be called on a component that
      // passed both checks.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(RefundOrderContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerRefundOrderComponent(this);
    }
  }

  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Each get repeats the AppComponent call and fails with a NullPointerException if it returns
      // null.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
