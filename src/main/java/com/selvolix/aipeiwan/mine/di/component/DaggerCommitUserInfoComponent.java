/*
 * Assembles the user-info submission screen. A builder gathers the view and AppComponent,
 * initialize links providers for the repository manager, model, view, error handler and presenter,
 * and inject hands the presenter to the activity. Repository manager and RxErrorHandler come from
 * AppComponent through adapter providers that only ask it when get is called. Model and presenter
 * sit behind DoubleCheck, so the first inject builds both and any later inject on the same
 * component reuses them.
 */
package com.selvolix.aipeiwan.mine.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.selvolix.aipeiwan.mine.mvp.contract.CommitUserInfoContract;
import com.selvolix.aipeiwan.mine.mvp.model.CommitUserInfoModel;
import com.selvolix.aipeiwan.mine.mvp.model.CommitUserInfoModel_Factory;
import com.selvolix.aipeiwan.mine.mvp.presenter.CommitUserInfoPresenter;
import com.selvolix.aipeiwan.mine.mvp.presenter.CommitUserInfoPresenter_Factory;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.CommitUserInfoActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds CommitUserInfoModel and CommitUserInfoPresenter (both activity-scoped, so one of each per
 * component) from the builder's view and AppComponent, and injects the presenter into
 * CommitUserInfoActivity.
 */
public final class DaggerCommitUserInfoComponent implements CommitUserInfoComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<CommitUserInfoModel> commitUserInfoModelProvider;

  private Provider<CommitUserInfoContract.View> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  /**
   * Top of the provider chain; its first get builds the model through the model provider, then
   * caches the presenter for every later call.
   */
  private Provider<CommitUserInfoPresenter> commitUserInfoPresenterProvider;

  private DaggerCommitUserInfoComponent(Builder builder) {
    initialize(builder);
  }

  public static CommitUserInfoComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Fields are filled in dependency order, so each factory receives providers that are already
   * set. Swapping lines would pass null instead. The raw cast on the model provider is why the
   * warnings are suppressed.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.commitUserInfoModelProvider =
        DoubleCheck.provider(CommitUserInfoModel_Factory.create(repositoryManagerProvider));
    // The view was null-checked by the builder, so this wrapper never holds null and simply
    // returns that view on each get.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.commitUserInfoPresenterProvider =
        DoubleCheck.provider(
            CommitUserInfoPresenter_Factory.create(
                (Provider) commitUserInfoModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(CommitUserInfoActivity activity) {
    injectCommitUserInfoActivity(activity);
  }

  /**
   * Returns the same instance it was given, after setting its presenter from the cached provider.
   */
  private CommitUserInfoActivity injectCommitUserInfoActivity(CommitUserInfoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, commitUserInfoPresenterProvider.get());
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

    /**
     * The error handler is fetched from AppComponent only when the presenter is first built, not
     * while the component is initialized. A null value fails with NullPointerException.
     */
    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class Builder implements CommitUserInfoComponent.Builder {
    private CommitUserInfoContract.View view;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException for any value never set, checking appComponent before view.
     * Null arguments never get this far, because the setters reject them.
     */
    @Override
    public CommitUserInfoComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(CommitUserInfoContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerCommitUserInfoComponent(this);
    }

    @Override
    public Builder view(CommitUserInfoContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Rejects null immediately with NullPointerException. Calling it twice keeps the last value,
     * and it returns this for chaining.
     */
    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
