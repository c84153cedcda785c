/*
 * Dagger-generated implementation of ChangeMiaoComponent that builds a ChangeMiaoPresenter for
 * ChangeMiaoActivity and ChangeRecordActivity. The builder collects the AppComponent and the view,
 * and build() checks both. initialize() then wires a cached model provider that pulls the
 * repository manager from AppComponent lazily. Each inject call creates a fresh presenter from the
 * shared model and the view, sets its error handler from AppComponent, and stores it in the
 * activity's presenter field.
 */
package com.selvolix.aipeiwan.mine.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.selvolix.aipeiwan.mine.mvp.contract.ChangeMiaoContract;
import com.selvolix.aipeiwan.mine.mvp.model.ChangeMiaoModel;
import com.selvolix.aipeiwan.mine.mvp.model.ChangeMiaoModel_Factory;
import com.selvolix.aipeiwan.mine.mvp.presenter.ChangeMiaoPresenter;
import com.selvolix.aipeiwan.mine.mvp.presenter.ChangeMiaoPresenter_Factory;
import com.selvolix.aipeiwan.mine.mvp.presenter.ChangeMiaoPresenter_MembersInjector;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.ChangeMiaoActivity;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.ChangeRecordActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerChangeMiaoComponent implements ChangeMiaoComponent {
  private AppComponent appComponent;

  // Wrapped in DoubleCheck, so the first get() creates the model and every later call on this
  // component returns that same instance.
  private Provider<ChangeMiaoModel> changeMiaoModelProvider;

  private ChangeMiaoContract.View view;

  private DaggerChangeMiaoComponent(Builder builder) {
    initialize(builder);
  }

  public static ChangeMiaoComponent.Builder builder() {
    return new Builder();
  }

  // Not cached: each call constructs a new presenter, so two injected activities get separate
  // presenters that share one model.
  private ChangeMiaoPresenter getChangeMiaoPresenter() {
    return injectChangeMiaoPresenter(ChangeMiaoPresenter_Factory.newChangeMiaoPresenter(changeMiaoModelProvider.get(), view));
  }

  private void initialize(final Builder builder) {
    // Only the provider chain is assembled here; the repository manager is fetched from
    // AppComponent when the model is first requested.
    this.changeMiaoModelProvider =
        DoubleCheck.provider(ChangeMiaoModel_Factory.create(new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent)));
    this.view = builder.view;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(ChangeMiaoActivity activity) {
    injectChangeMiaoActivity(activity);
  }

  @Override
  public void inject(ChangeRecordActivity activity) {
    injectChangeRecordActivity(activity);
  }

  private ChangeMiaoPresenter injectChangeMiaoPresenter(ChangeMiaoPresenter instance) {
    // Field injection runs after construction, so the error handler is present only once this
    // returns. A null from AppComponent fails here with NullPointerException.
    ChangeMiaoPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ChangeMiaoActivity injectChangeMiaoActivity(ChangeMiaoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getChangeMiaoPresenter());
    return instance;
  }

  private ChangeRecordActivity injectChangeRecordActivity(ChangeRecordActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getChangeMiaoPresenter());
    return instance;
  }

  private static final class Builder implements ChangeMiaoComponent.Builder {
    private AppComponent appComponent;

    private ChangeMiaoContract.View view;

    @Override
    public Builder view(ChangeMiaoContract.View view) {
      // A null argument fails at once with NullPointerException, while a setter that is never
      // called is caught later in build() with IllegalStateException.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ChangeMiaoComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(ChangeMiaoContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerChangeMiaoComponent(this);
    }
  }

  // Adapts AppComponent.repositoryManager() to a Provider, reading it again on each get() and
  // rejecting null.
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
}
