/*
 * Builds a RechargeListPresenter for each RechargeListActivity passed to inject. The component
 * keeps the view, the AppComponent and a DoubleCheck-wrapped model provider. inject creates a
 * presenter from the shared model and the view, sets its error handler field from AppComponent,
 * and installs it on the activity. A component exists only after build has seen a non-null view
 * and AppComponent.
 */
package com.selvolix.aipeiwan.mine.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.selvolix.aipeiwan.mine.mvp.contract.RechargeListContract;
import com.selvolix.aipeiwan.mine.mvp.model.RechargeListModel;
import com.selvolix.aipeiwan.mine.mvp.model.RechargeListModel_Factory;
import com.selvolix.aipeiwan.mine.mvp.presenter.RechargeListPresenter;
import com.selvolix.aipeiwan.mine.mvp.presenter.RechargeListPresenter_Factory;
import com.selvolix.aipeiwan.mine.mvp.presenter.RechargeListPresenter_MembersInjector;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.RechargeListActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerRechargeListComponent implements RechargeListComponent {
  private AppComponent appComponent;

  // DoubleCheck makes the first get create the model and every later get return it, so all
  // presenters made here share one model.
  private Provider<RechargeListModel> rechargeListModelProvider;

  private RechargeListContract.View view;

  private DaggerRechargeListComponent(Builder builder) {
    initialize(builder);
  }

  public static RechargeListComponent.Builder builder() {
    return new Builder();
  }

  private RechargeListPresenter getRechargeListPresenter() {
    // The model is fetched from the cached provider and the view from the field set in initialize;
    // field injection follows construction.
    return injectRechargeListPresenter(RechargeListPresenter_Factory.newRechargeListPresenter(rechargeListModelProvider.get(), view));
  }

  private void initialize(final Builder builder) {
    this.rechargeListModelProvider =
        DoubleCheck.provider(RechargeListModel_Factory.create(new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent)));
    this.view = builder.view;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(RechargeListActivity activity) {
    injectRechargeListActivity(activity);
  }


  private RechargeListPresenter injectRechargeListPresenter(RechargeListPresenter instance) {
    // Looks up the error handler anew for each presenter; if AppComponent returns null,
    // Preconditions throws a NullPointerException with this message.
    RechargeListPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private RechargeListActivity injectRechargeListActivity(RechargeListActivity instance) {
    // Two inject calls on one component install two different presenters, since no presenter is
    // cached.
    BaseActivity_MembersInjector.injectMPresenter(instance, getRechargeListPresenter());
    return instance;
  }


  private static final class Builder implements RechargeListComponent.Builder {
    private AppComponent appComponent;

    private RechargeListContract.View view;

    @Override
    public Builder view(RechargeListContract.View view) {
      // Null fails immediately, so build only detects a view setter that was never called.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public RechargeListComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(RechargeListContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerRechargeListComponent(this);
    }
  }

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
