/*
 * Builds the sign screen's graph. The Builder supplies a view and an AppComponent, and build()
 * checks both. initialize() creates a memoized model provider and keeps the view and AppComponent
 * in fields. On each inject(), a new SignPresenter is built from the shared model and the stored
 * view, its mErrorHandler is then set from AppComponent.rxErrorHandler(), and the presenter is
 * handed to the activity. So the model is built once per component, while a presenter and an
 * error-handler lookup happen on every inject().
 */
package com.selvolix.aipeiwan.mine.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.selvolix.aipeiwan.mine.mvp.contract.SignContract;
import com.selvolix.aipeiwan.mine.mvp.model.SignModel;
import com.selvolix.aipeiwan.mine.mvp.model.SignModel_Factory;
import com.selvolix.aipeiwan.mine.mvp.presenter.SignPresenter;
import com.selvolix.aipeiwan.mine.mvp.presenter.SignPresenter_Factory;
import com.selvolix.aipeiwan.mine.mvp.presenter.SignPresenter_MembersInjector;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.SignActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerSignComponent implements SignComponent {
  // Kept so that injectSignPresenter can read rxErrorHandler() each time a presenter is built.
  private AppComponent appComponent;

  // DoubleCheck memoizes this provider, so every presenter built by one component shares a single
  // SignModel.
  private Provider<SignModel> signModelProvider;

  private SignContract.View view;

  private DaggerSignComponent(Builder builder) {
    initialize(builder);
  }

  public static SignComponent.Builder builder() {
    return new Builder();
  }

  // Construction comes first and field injection second: the error handler is set on the finished
  // instance, so it is not yet present inside SignPresenter's constructor.
  private SignPresenter getSignPresenter() {
    return injectSignPresenter(SignPresenter_Factory.newSignPresenter(signModelProvider.get(), view));
  }

  private void initialize(final Builder builder) {
    this.signModelProvider =
        DoubleCheck.provider(SignModel_Factory.create(new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent)));
    this.view = builder.view;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(SignActivity activity) {
    injectSignActivity(activity);
  }


  private SignPresenter injectSignPresenter(SignPresenter instance) {
    // Throws NullPointerException with this message if AppComponent returns a null error handler,
    // so the presenter never gets null in mErrorHandler.
    SignPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SignActivity injectSignActivity(SignActivity instance) {
    // getSignPresenter() runs on every injection, so two injections from one component yield two
    // different presenters that share one model.
    BaseActivity_MembersInjector.injectMPresenter(instance, getSignPresenter());
    return instance;
  }


  private static final class Builder implements SignComponent.Builder {
    private AppComponent appComponent;

    private SignContract.View view;

    @Override
    public Builder view(SignContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SignComponent build() {
      // appComponent is checked first; with neither value set, the message names AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(SignContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerSignComponent(this);
    }
  }

  // Adapter exposing AppComponent.repositoryManager() as a Provider. Because the model provider is
  // memoized, it is read only on that provider's first get().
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
