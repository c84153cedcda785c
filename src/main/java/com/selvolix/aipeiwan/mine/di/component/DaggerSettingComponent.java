/*
 * Builds the settings screen's graph. Builder input flows through build(), which checks it, into
 * initialize(), which builds the provider chain of AppComponent adapters, then SettingModel, then
 * SettingPresenter. inject() then places the presenter in SettingActivity through
 * BaseActivity_MembersInjector. Model and presenter are created lazily on the first inject() and
 * reused on later ones.
 */
package com.selvolix.aipeiwan.mine.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.selvolix.aipeiwan.mine.mvp.contract.SettingContract;
import com.selvolix.aipeiwan.mine.mvp.model.SettingModel;
import com.selvolix.aipeiwan.mine.mvp.model.SettingModel_Factory;
import com.selvolix.aipeiwan.mine.mvp.presenter.SettingPresenter;
import com.selvolix.aipeiwan.mine.mvp.presenter.SettingPresenter_Factory;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.SettingActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds SettingModel and SettingPresenter (both activity-scoped, so one of each per
 * component) from the builder's view and AppComponent, and injects the presenter into
 * SettingActivity.
 */
public final class DaggerSettingComponent implements SettingComponent {
  /**
   * Defers the call to AppComponent.repositoryManager() until the model factory needs it.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<SettingModel> settingModelProvider;

  private Provider<SettingContract.View> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  /**
   * With DoubleCheck, the first get() creates the presenter and all later calls return it.
   */
  private Provider<SettingPresenter> settingPresenterProvider;

  private DaggerSettingComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each call returns a new, empty Builder, so no state is shared between components.
   */
  public static SettingComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final Builder builder) {
    // The adapters and the view provider are built first because the presenter factory below takes
    // them; reversing the order would pass null.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.settingModelProvider =
        DoubleCheck.provider(SettingModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    // The raw (Provider) cast on the model provider disables generic checks for that argument,
    // which the rawtypes and unchecked suppression covers.
    this.settingPresenterProvider =
        DoubleCheck.provider(
            SettingPresenter_Factory.create(
                (Provider) settingModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(SettingActivity activity) {
    // Repeated inject calls on one component reuse the one memoized presenter.
    injectSettingActivity(activity);
  }

  private SettingActivity injectSettingActivity(SettingActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, settingPresenterProvider.get());
    return instance;
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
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
      // Throws NullPointerException with this message when AppComponent yields null.
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class Builder implements SettingComponent.Builder {
    private SettingContract.View view;

    private AppComponent appComponent;

    private Builder() {}

    @Override
    public SettingComponent build() {
      // With both values missing, the appComponent check fails first, so the message names
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(SettingContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingComponent(this);
    }

    @Override
    public Builder view(SettingContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A null AppComponent fails here with NullPointerException; calling the method again keeps
      // only the last value.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
