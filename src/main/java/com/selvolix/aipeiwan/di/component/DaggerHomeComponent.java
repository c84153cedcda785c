/*
 * Wires the dependencies for HomeActivity. The constructor runs initialize once, building a chain
 * of providers from the builder's AppComponent and view that ends in a cached presenter provider.
 * inject reads that presenter and sets it on the activity through BaseActivity_MembersInjector.
 * build refuses to make a component unless both inputs were given.
 */
package com.selvolix.aipeiwan.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.selvolix.aipeiwan.mvp.contract.HomeContract;
import com.selvolix.aipeiwan.mvp.model.HomeModel;
import com.selvolix.aipeiwan.mvp.model.HomeModel_Factory;
import com.selvolix.aipeiwan.mvp.presenter.HomePresenter;
import com.selvolix.aipeiwan.mvp.presenter.HomePresenter_Factory;
import com.selvolix.aipeiwan.mvp.ui.activity.HomeActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds HomeModel and HomePresenter from the builder's view and AppComponent, and injects the
 * presenter into HomeActivity.
 */
public final class DaggerHomeComponent implements HomeComponent {
  /**
   * Not cached: each get asks AppComponent for the repository manager again.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * DoubleCheck makes the model lazily on first use and keeps it for the life of this component.
   */
  private Provider<HomeModel> homeModelProvider;

  /**
   * Wraps the builder's view instance; get always hands back that same object.
   */
  private Provider<HomeContract.View> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  /**
   * Cached too, so injecting several activities with one component gives them one shared
   * presenter.
   */
  private Provider<HomePresenter> homePresenterProvider;

  private DaggerHomeComponent(Builder builder) {
    initialize(builder);
  }

  public static HomeComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final Builder builder) {
    // The order matters: the model and presenter factories take providers that must already be
    // assigned.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.homeModelProvider =
        DoubleCheck.provider(HomeModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    // The raw Provider cast hides the model provider's type argument; the method-level
    // SuppressWarnings silences the resulting warnings.
    this.homePresenterProvider =
        DoubleCheck.provider(
            HomePresenter_Factory.create(
                (Provider) homeModelProvider,
                viewProvider,
                rxErrorHandlerProvider));
  }

  @Override
  public void inject(HomeActivity activity) {
    injectHomeActivity(activity);
  }

  private HomeActivity injectHomeActivity(HomeActivity instance) {
    // The first call creates the presenter and, through it, the model; later calls return the
    // cached presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
    return instance;
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Fails with a NullPointerException and this message if AppComponent returns null.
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

  private static final class Builder implements HomeComponent.Builder {
    private HomeContract.View view;

    private AppComponent appComponent;

    private Builder() {}

    @Override
    public HomeComponent build() {
      // With both inputs missing, this check runs first, so the error names AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(HomeContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeComponent(this);
    }

    @Override
    public Builder view(HomeContract.View view) {
      // Passing null throws here, before build is ever reached.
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
