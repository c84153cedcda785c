/*
 * Prepares the footprint-record screen. The builder's view and AppComponent become a provider
 * chain in initialize: repository manager feeds the model, and model, view and error handler feed
 * the presenter. inject fetches the presenter and sets it on the activity. Adapter providers defer
 * their AppComponent lookups until get. DoubleCheck ensures the model and presenter are created
 * once and then reused by every inject through the same component.
 */
package com.selvolix.aipeiwan.mine.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.selvolix.aipeiwan.mine.mvp.contract.FootRecordContract;
import com.selvolix.aipeiwan.mine.mvp.model.FootRecordModel;
import com.selvolix.aipeiwan.mine.mvp.model.FootRecordModel_Factory;
import com.selvolix.aipeiwan.mine.mvp.presenter.FootRecordPresenter;
import com.selvolix.aipeiwan.mine.mvp.presenter.FootRecordPresenter_Factory;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.FootRecordActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds FootRecordModel and FootRecordPresenter (both activity-scoped, so one of each per
 * component) from the builder's view and AppComponent, and injects the presenter into
 * FootRecordActivity.
 */
public final class DaggerFootRecordComponent implements FootRecordComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Built from the repository-manager adapter on its first get and cached. The presenter factory
   * reads it through the raw cast.
   */
  private Provider<FootRecordModel> footRecordModelProvider;

  private Provider<FootRecordContract.View> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<FootRecordPresenter> footRecordPresenterProvider;

  private DaggerFootRecordComponent(Builder builder) {
    initialize(builder);
  }

  public static FootRecordComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each line relies on fields assigned before it, so moving the presenter assignment up would
   * feed null into its factory. The raw cast explains the suppressed warnings.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.footRecordModelProvider =
        DoubleCheck.provider(FootRecordModel_Factory.create(repositoryManagerProvider));
    // Wraps the view checked by the builder; the same object comes back on each get.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.footRecordPresenterProvider =
        DoubleCheck.provider(
            FootRecordPresenter_Factory.create(
                (Provider) footRecordModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(FootRecordActivity activity) {
    injectFootRecordActivity(activity);
  }

  /**
   * The presenter is created here on first use and reused on any later inject with this component.
   */
  private FootRecordActivity injectFootRecordActivity(FootRecordActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, footRecordPresenterProvider.get());
    return instance;
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Nothing is asked of AppComponent until this runs. A null repository manager throws
     * NullPointerException with the given message.
     */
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
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class Builder implements FootRecordComponent.Builder {
    private FootRecordContract.View view;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Reports a never-set value with IllegalStateException. appComponent is checked before view,
     * and null arguments already failed in the setters.
     */
    @Override
    public FootRecordComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(FootRecordContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerFootRecordComponent(this);
    }

    /**
     * Rejects null with NullPointerException straight away. A later call replaces the view, and
     * this is returned for chaining.
     */
    @Override
    public Builder view(FootRecordContract.View view) {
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
