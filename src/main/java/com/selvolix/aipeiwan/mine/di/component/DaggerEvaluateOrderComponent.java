/*
 * Wires the order-evaluation screen, building a new presenter per inject while caching only the
 * model. initialize stores the view and AppComponent directly and puts the model behind
 * DoubleCheck over a repository-manager adapter. On inject the presenter is constructed from the
 * cached model and the view, its error handler is then set from AppComponent, and the result is
 * given to the activity. Repeated inject calls on one component therefore create separate
 * presenters around the same model.
 */
package com.selvolix.aipeiwan.mine.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.selvolix.aipeiwan.mine.mvp.contract.EvaluateOrderContract;
import com.selvolix.aipeiwan.mine.mvp.model.EvaluateOrderModel;
import com.selvolix.aipeiwan.mine.mvp.model.EvaluateOrderModel_Factory;
import com.selvolix.aipeiwan.mine.mvp.presenter.EvaluateOrderPresenter;
import com.selvolix.aipeiwan.mine.mvp.presenter.EvaluateOrderPresenter_Factory;
import com.selvolix.aipeiwan.mine.mvp.presenter.EvaluateOrderPresenter_MembersInjector;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.EvaluateOrderActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implementation of EvaluateOrderComponent. The model is cached per component; the presenter is built on
 * inject.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerEvaluateOrderComponent implements EvaluateOrderComponent {
  // Kept for the per-presenter error-handler lookup, which reads AppComponent directly each time.
  private AppComponent appComponent;

  private Provider<EvaluateOrderModel> evaluateOrderModelProvider;

  private EvaluateOrderContract.View view;

  private DaggerEvaluateOrderComponent(Builder builder) {
    initialize(builder);
  }

  public static EvaluateOrderComponent.Builder builder() {
    return new Builder();
  }

  // A fresh presenter each call, with the model shared from the cache. Construction comes first
  // and member injection second, so the error handler is absent during the constructor.
  private EvaluateOrderPresenter getEvaluateOrderPresenter() {
    return injectEvaluateOrderPresenter(EvaluateOrderPresenter_Factory.newEvaluateOrderPresenter(evaluateOrderModelProvider.get(), view));
  }

  // AppComponent is not asked for the repository manager here; that happens when the model
  // provider is first read.
  private void initialize(final Builder builder) {
    this.evaluateOrderModelProvider =
        DoubleCheck.provider(EvaluateOrderModel_Factory.create(new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent)));
    this.view = builder.view;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(EvaluateOrderActivity activity) {
    injectEvaluateOrderActivity(activity);
  }

  // Reads the RxErrorHandler anew on every presenter build. A null value throws
  // NullPointerException before the activity gets the presenter.
  private EvaluateOrderPresenter injectEvaluateOrderPresenter(EvaluateOrderPresenter instance) {
    EvaluateOrderPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  // Calls the presenter-building method, so each activity injected gets its own presenter.
  private EvaluateOrderActivity injectEvaluateOrderActivity(EvaluateOrderActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getEvaluateOrderPresenter());
    return instance;
  }

  private static final class Builder implements EvaluateOrderComponent.Builder {
    private AppComponent appComponent;

    private EvaluateOrderContract.View view;

    @Override
    public Builder view(EvaluateOrderContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Reports an unset value with IllegalStateException, appComponent first. Null arguments
     * already failed earlier in the setters with NullPointerException.
     */
    @Override
    public EvaluateOrderComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(EvaluateOrderContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerEvaluateOrderComponent(this);
    }
  }

  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Looks up the repository manager only on get, so it is reached when the model is first
     * needed. A null result throws with this message.
     */
    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
