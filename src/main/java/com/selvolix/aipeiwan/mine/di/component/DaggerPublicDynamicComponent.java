/*
 * Injects PublicDynamicActivity with a presenter built from a model, the activity's view and an
 * error handler. The builder must receive both the view and an AppComponent before build succeeds.
 * initialize then wires providers so each dependency is fetched or created when the presenter is
 * first requested. inject performs that request and hands the presenter to
 * BaseActivity_MembersInjector. Because DoubleCheck wraps the model and presenter providers, both
 * objects are created at most once per component.
 */
package com.selvolix.aipeiwan.mine.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.selvolix.aipeiwan.mine.mvp.contract.PublicDynamicContract;
import com.selvolix.aipeiwan.mine.mvp.model.PublicDynamicModel;
import com.selvolix.aipeiwan.mine.mvp.model.PublicDynamicModel_Factory;
import com.selvolix.aipeiwan.mine.mvp.presenter.PublicDynamicPresenter;
import com.selvolix.aipeiwan.mine.mvp.presenter.PublicDynamicPresenter_Factory;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.PublicDynamicActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds PublicDynamicModel and PublicDynamicPresenter (both activity-scoped, so one of each per
 * component) from the builder's view and AppComponent, and injects the presenter into
 * PublicDynamicActivity.
 */
public final class DaggerPublicDynamicComponent implements PublicDynamicComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Cached provider: the first get builds the model from the repository manager provider, and
   * later gets return it unchanged.
   */
  private Provider<PublicDynamicModel> publicDynamicModelProvider;

  /**
   * Constant provider holding the view passed to the builder.
   */
  private Provider<PublicDynamicContract.View> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<PublicDynamicPresenter> publicDynamicPresenterProvider;

  private DaggerPublicDynamicComponent(Builder builder) {
    initialize(builder);
  }

  public static PublicDynamicComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final Builder builder) {
    // AppComponent is not queried here; the provider only keeps the reference and asks for the
    // repository manager when get is called.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.publicDynamicModelProvider =
        DoubleCheck.provider(PublicDynamicModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    // Built after its three argument providers so none of them is still null when the factory
    // captures it; the raw (Provider) cast hides the model provider's type argument, which the
    // method's suppressions cover.
    this.publicDynamicPresenterProvider =
        DoubleCheck.provider(
            PublicDynamicPresenter_Factory.create(
                (Provider) publicDynamicModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(PublicDynamicActivity activity) {
    injectPublicDynamicActivity(activity);
  }

  private PublicDynamicActivity injectPublicDynamicActivity(PublicDynamicActivity instance) {
    // Calling inject again on the same component reuses the cached presenter instead of creating
    // another.
    BaseActivity_MembersInjector.injectMPresenter(instance, publicDynamicPresenterProvider.get());
    return instance;
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Preconditions.checkNotNull turns a null repository manager into a NullPointerException
      // with this message.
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

  private static final class Builder implements PublicDynamicComponent.Builder {
    private PublicDynamicContract.View view;

    private AppComponent appComponent;

    private Builder() {}

    @Override
    public PublicDynamicComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        // Reached only when view was never set, because the view setter already rejects null.
        throw new IllegalStateException(PublicDynamicContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerPublicDynamicComponent(this);
    }

    @Override
    public Builder view(PublicDynamicContract.View view) {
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
