/*
 * Wires the order-creation screen without caching the presenter. initialize wraps only the model
 * in DoubleCheck and keeps the view and AppComponent in plain fields. Each inject builds a fresh
 * presenter from the shared model and the view, then sets its error handler by member injection,
 * fetching the RxErrorHandler from AppComponent at that moment. Finally it hands the presenter to
 * the activity. So two inject calls on one component yield two presenters that share one model.
 */
package com.selvolix.aipeiwan.mine.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.selvolix.aipeiwan.mine.mvp.contract.CreateOrderContract;
import com.selvolix.aipeiwan.mine.mvp.model.CreateOrderModel;
import com.selvolix.aipeiwan.mine.mvp.model.CreateOrderModel_Factory;
import com.selvolix.aipeiwan.mine.mvp.presenter.CreateOrderPresenter;
import com.selvolix.aipeiwan.mine.mvp.presenter.CreateOrderPresenter_Factory;
import com.selvolix.aipeiwan.mine.mvp.presenter.CreateOrderPresenter_MembersInjector;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.CreateServiceOrderActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implementation of CreateOrderComponent. The model is cached per component; the presenter is built on
 * inject.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerCreateOrderComponent implements CreateOrderComponent {
  // Held so the error handler can be fetched directly each time a presenter is built, with no
  // provider in between.
  private AppComponent appComponent;

  private Provider<CreateOrderModel> createOrderModelProvider;

  private CreateOrderContract.View view;

  private DaggerCreateOrderComponent(Builder builder) {
    initialize(builder);
  }

  public static CreateOrderComponent.Builder builder() {
    return new Builder();
  }

  // Constructs a new presenter on every call; only the model comes from the cache. Member
  // injection runs after construction, so the error handler is not yet set while the constructor
  // runs.
  private CreateOrderPresenter getCreateOrderPresenter() {
    return injectCreateOrderPresenter(CreateOrderPresenter_Factory.newCreateOrderPresenter(createOrderModelProvider.get(), view));
  }

  // The repository-manager adapter is created inline and held only by the model factory.
  // AppComponent is not called until the model is first requested.
  private void initialize(final Builder builder) {
    this.createOrderModelProvider =
        DoubleCheck.provider(CreateOrderModel_Factory.create(new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent)));
    this.view = builder.view;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(CreateServiceOrderActivity activity) {
    injectCreateServiceOrderActivity(activity);
  }

  // A null RxErrorHandler from AppComponent throws NullPointerException here, before the presenter
  // ever reaches the activity.
  private CreateOrderPresenter injectCreateOrderPresenter(CreateOrderPresenter instance) {
    CreateOrderPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private CreateServiceOrderActivity injectCreateServiceOrderActivity(CreateServiceOrderActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getCreateOrderPresenter());
    return instance;
  }

  private static final class Builder implements CreateOrderComponent.Builder {
    private AppComponent appComponent;

    private CreateOrderContract.View view;

    @Override
    public Builder view(CreateOrderContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The setters throw NullPointerException on a null argument, whereas these checks throw
     * IllegalStateException for a value never set. appComponent is checked first.
     */
    @Override
    public CreateOrderComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(CreateOrderContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerCreateOrderComponent(this);
    }
  }

  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * The repository manager is looked up on get rather than stored, and a null result fails with
     * this message.
     */
    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
