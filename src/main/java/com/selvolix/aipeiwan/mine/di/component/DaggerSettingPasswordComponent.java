/*
 * Builds the graph for the password-setting screen. The Builder takes a view and an AppComponent,
 * build() refuses to proceed unless both are present, and the private constructor runs
 * initialize(). initialize() builds providers in dependency order: AppComponent adapters, the
 * password model, the view, then the presenter. inject() reads the presenter provider and assigns
 * the result to SettingPasswordActivity's presenter field via BaseActivity_MembersInjector.
 * Nothing is requested from AppComponent until the first inject() pulls the chain.
 */
package com.selvolix.aipeiwan.mine.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.selvolix.aipeiwan.mine.mvp.contract.SettingPasswordContract;
import com.selvolix.aipeiwan.mine.mvp.model.SettingPasswordModel;
import com.selvolix.aipeiwan.mine.mvp.model.SettingPasswordModel_Factory;
import com.selvolix.aipeiwan.mine.mvp.presenter.SettingPasswordPresenter;
import com.selvolix.aipeiwan.mine.mvp.presenter.SettingPasswordPresenter_Factory;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.SettingPasswordActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds SettingPasswordModel and SettingPasswordPresenter (both activity-scoped, so one of each per
 * component) from the builder's view and AppComponent, and injects the presenter into
 * SettingPasswordActivity.
 */
public final class DaggerSettingPasswordComponent implements SettingPasswordComponent {
  /**
   * Wraps AppComponent.repositoryManager() so the model factory fetches the repository manager
   * only when it builds the model.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Memoized by DoubleCheck, so every presenter built by this component sees one model instance,
   * created on the first get().
   */
  private Provider<SettingPasswordModel> settingPasswordModelProvider;

  private Provider<SettingPasswordContract.View> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  /**
   * Memoized the same way: the first get() builds the presenter and later gets return it.
   */
  private Provider<SettingPasswordPresenter> settingPasswordPresenterProvider;

  private DaggerSettingPasswordComponent(Builder builder) {
    initialize(builder);
  }

  public static SettingPasswordComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final Builder builder) {
    // Order matters here: each provider is passed to a later factory, so it is assigned before
    // that factory is created.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.settingPasswordModelProvider =
        DoubleCheck.provider(SettingPasswordModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    // The raw cast on the model provider bypasses generic type checking for that argument; the
    // method's suppression annotation covers it.
    this.settingPasswordPresenterProvider =
        DoubleCheck.provider(
            SettingPasswordPresenter_Factory.create(
                (Provider) settingPasswordModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(SettingPasswordActivity activity) {
    injectSettingPasswordActivity(activity);
  }

  private SettingPasswordActivity injectSettingPasswordActivity(SettingPasswordActivity instance) {
    // Sets the activity's mPresenter from the memoized provider, so a second injection from this
    // component gets the same presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, settingPasswordPresenterProvider.get());
    return instance;
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Converts a null from AppComponent into a NullPointerException with this message.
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
      // Queried only when the presenter factory runs, which is once per component because the
      // presenter is memoized.
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class Builder implements SettingPasswordComponent.Builder {
    private SettingPasswordContract.View view;

    private AppComponent appComponent;

    private Builder() {}

    @Override
    public SettingPasswordComponent build() {
      // The appComponent check comes first, so if neither value is set the exception names
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(SettingPasswordContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingPasswordComponent(this);
    }

    @Override
    public Builder view(SettingPasswordContract.View view) {
      // Null fails immediately with NullPointerException; a later call replaces the stored view.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
