/*
 * Provides RechargeActivity with a freshly built presenter on each inject call. initialize stores
 * the view and AppComponent and wraps the model factory in DoubleCheck, so one model serves every
 * presenter this component creates. A presenter is constructed from that model and the view, then
 * receives its error handler by field injection from AppComponent. Finally it is set on the
 * activity through BaseActivity_MembersInjector.
 */
package com.selvolix.aipeiwan.mine.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.selvolix.aipeiwan.mine.mvp.contract.RechargeContract;
import com.selvolix.aipeiwan.mine.mvp.model.RechargeModel;
import com.selvolix.aipeiwan.mine.mvp.model.RechargeModel_Factory;
import com.selvolix.aipeiwan.mine.mvp.presenter.RechargePresenter;
import com.selvolix.aipeiwan.mine.mvp.presenter.RechargePresenter_Factory;
import com.selvolix.aipeiwan.mine.mvp.presenter.RechargePresenter_MembersInjector;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.RechargeActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerRechargeComponent implements RechargeComponent {
  private AppComponent appComponent;

  // Cached per component; its factory gets a provider that queries AppComponent for the repository
  // manager only on get.
  private Provider<RechargeModel> rechargeModelProvider;

  private RechargeContract.View view;

  private DaggerRechargeComponent(Builder builder) {
    initialize(builder);
  }

  public static RechargeComponent.Builder builder() {
    return new Builder();
  }

  // Not cached: each call constructs a new presenter, then fills its error handler field.
  private RechargePresenter getRechargePresenter() {
    return injectRechargePresenter(RechargePresenter_Factory.newRechargePresenter(rechargeModelProvider.get(), view));
  }

  private void initialize(final Builder builder) {
    this.rechargeModelProvider =
        DoubleCheck.provider(RechargeModel_Factory.create(new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent)));
    this.view = builder.view;
    // Stored because the error handler is looked up from AppComponent at injection time, not
    // during initialize.
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(RechargeActivity activity) {
    injectRechargeActivity(activity);
  }


  private RechargePresenter injectRechargePresenter(RechargePresenter instance) {
    // Runs after construction, so the error handler field is still unset inside the presenter
    // constructor; a null handler from AppComponent throws a NullPointerException with this
    // message.
    RechargePresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private RechargeActivity injectRechargeActivity(RechargeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getRechargePresenter());
    return instance;
  }


  private static final class Builder implements RechargeComponent.Builder {
    private AppComponent appComponent;

    private RechargeContract.View view;

    @Override
    public Builder view(RechargeContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public RechargeComponent build() {
      // Both setters must have run; if neither did, the AppComponent message is the one thrown.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(RechargeContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerRechargeComponent(this);
    }
  }

  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Queried on each get rather than once, with a null result turned into a
      // NullPointerException.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
