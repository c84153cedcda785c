/*
 * Gives MyCouponActivity a presenter assembled by hand rather than through a cached presenter
 * provider. initialize keeps the view and AppComponent and wraps the model factory in DoubleCheck.
 * Each inject call constructs a new presenter from that cached model and the view, then sets its
 * error handler field from AppComponent before storing it on the activity. Only build, after both
 * setters have run, creates the component.
 */
package com.selvolix.aipeiwan.mine.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.selvolix.aipeiwan.mine.mvp.contract.MyCouponContract;
import com.selvolix.aipeiwan.mine.mvp.model.MyCouponModel;
import com.selvolix.aipeiwan.mine.mvp.model.MyCouponModel_Factory;
import com.selvolix.aipeiwan.mine.mvp.presenter.MyCouponPresenter;
import com.selvolix.aipeiwan.mine.mvp.presenter.MyCouponPresenter_Factory;
import com.selvolix.aipeiwan.mine.mvp.presenter.MyCouponPresenter_MembersInjector;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.MyCouponActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMyCouponComponent implements MyCouponComponent {
  // Kept so the error handler can be fetched from it each time a presenter is injected.
  private AppComponent appComponent;

  private Provider<MyCouponModel> myCouponModelProvider;

  private MyCouponContract.View view;

  private DaggerMyCouponComponent(Builder builder) {
    initialize(builder);
  }

  public static MyCouponComponent.Builder builder() {
    return new Builder();
  }

  // Construction comes first and the error handler is injected afterwards, so the presenter's
  // constructor cannot yet rely on that field.
  private MyCouponPresenter getMyCouponPresenter() {
    return injectMyCouponPresenter(MyCouponPresenter_Factory.newMyCouponPresenter(myCouponModelProvider.get(), view));
  }

  private void initialize(final Builder builder) {
    // The model is made once per component; later presenters from repeated inject calls all share
    // it.
    this.myCouponModelProvider =
        DoubleCheck.provider(MyCouponModel_Factory.create(new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent)));
    this.view = builder.view;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(MyCouponActivity activity) {
    injectMyCouponActivity(activity);
  }


  private MyCouponPresenter injectMyCouponPresenter(MyCouponPresenter instance) {
    // A null error handler from AppComponent raises a NullPointerException with this message
    // instead of leaving the field empty.
    MyCouponPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MyCouponActivity injectMyCouponActivity(MyCouponActivity instance) {
    // getMyCouponPresenter is called on every inject, so two activities injected by one component
    // get distinct presenters over the same model.
    BaseActivity_MembersInjector.injectMPresenter(instance, getMyCouponPresenter());
    return instance;
  }


  private static final class Builder implements MyCouponComponent.Builder {
    private AppComponent appComponent;

    private MyCouponContract.View view;

    @Override
    public Builder view(MyCouponContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public MyCouponComponent build() {
      // With both values missing, the AppComponent error is thrown first.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(MyCouponContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyCouponComponent(this);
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
