/*
 * Connects the user-center editing screen to its dependencies. Builder values flow into
 * initialize, which chains providers: repository manager to model, then model, view and error
 * handler to presenter. inject reads the presenter from that chain and sets it on the activity.
 * The two AppComponent adapters defer their lookups until get. DoubleCheck on the model and
 * presenter means every inject through one component reuses the objects created on the first.
 */
package com.selvolix.aipeiwan.mine.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.selvolix.aipeiwan.mine.mvp.contract.EditUserCenterContract;
import com.selvolix.aipeiwan.mine.mvp.model.EditUserCenterModel;
import com.selvolix.aipeiwan.mine.mvp.model.EditUserCenterModel_Factory;
import com.selvolix.aipeiwan.mine.mvp.presenter.EditUserCenterPresenter;
import com.selvolix.aipeiwan.mine.mvp.presenter.EditUserCenterPresenter_Factory;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.EditUserCenterActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds EditUserCenterModel and EditUserCenterPresenter (both activity-scoped, so one of each per
 * component) from the builder's view and AppComponent, and injects the presenter into
 * EditUserCenterActivity.
 */
public final class DaggerEditUserCenterComponent implements EditUserCenterComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<EditUserCenterModel> editUserCenterModelProvider;

  private Provider<EditUserCenterContract.View> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  /**
   * Its first get triggers construction of the model as well. Afterwards the stored presenter is
   * returned without touching the factories again.
   */
  private Provider<EditUserCenterPresenter> editUserCenterPresenterProvider;

  private DaggerEditUserCenterComponent(Builder builder) {
    initialize(builder);
  }

  public static EditUserCenterComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment depends on fields set above it, so reordering would give a factory a null
   * provider. The raw Provider cast on the model provider is what the suppressed warnings cover.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.editUserCenterModelProvider =
        DoubleCheck.provider(EditUserCenterModel_Factory.create(repositoryManagerProvider));
    // The builder guarantees a non-null view before this runs, so the wrapper always supplies that
    // same view.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.editUserCenterPresenterProvider =
        DoubleCheck.provider(
            EditUserCenterPresenter_Factory.create(
                (Provider) editUserCenterModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(EditUserCenterActivity activity) {
    injectEditUserCenterActivity(activity);
  }

  /**
   * Presenter creation is lazy and happens here on the first inject. Later injects through this
   * component pass the same presenter.
   */
  private EditUserCenterActivity injectEditUserCenterActivity(EditUserCenterActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, editUserCenterPresenterProvider.get());
    return instance;
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Not resolved in the constructor, so building the component makes no AppComponent call. A
     * null repository manager throws NullPointerException.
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

  private static final class Builder implements EditUserCenterComponent.Builder {
    private EditUserCenterContract.View view;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Because null arguments are already rejected by the setters, these checks only report an
     * unset value. The appComponent message wins when both are unset.
     */
    @Override
    public EditUserCenterComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(EditUserCenterContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerEditUserCenterComponent(this);
    }

    /**
     * Null triggers NullPointerException right away. The latest call overrides an earlier one, and
     * this is returned so calls can be chained.
     */
    @Override
    public Builder view(EditUserCenterContract.View view) {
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
