/*
 * Builds the graph for UserGodsFragment. The Builder's view and AppComponent are checked in
 * build() and used by initialize() to chain the AppComponent adapters into the model and then the
 * presenter. inject() gets the presenter and stores it in the fragment through
 * BaseFragment_MembersInjector. The model and presenter are built lazily on the first inject() and
 * reused afterwards, so AppComponent is queried at most once for each accessor per component.
 */
package com.selvolix.aipeiwan.mine.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.selvolix.aipeiwan.mine.mvp.contract.UserGodsContract;
import com.selvolix.aipeiwan.mine.mvp.model.UserGodsModel;
import com.selvolix.aipeiwan.mine.mvp.model.UserGodsModel_Factory;
import com.selvolix.aipeiwan.mine.mvp.presenter.UserGodsPresenter;
import com.selvolix.aipeiwan.mine.mvp.presenter.UserGodsPresenter_Factory;
import com.selvolix.aipeiwan.mine.mvp.ui.fragment.UserGodsFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds UserGodsModel and UserGodsPresenter (both fragment-scoped, so one of each per
 * component) from the builder's view and AppComponent, and injects the presenter into
 * UserGodsFragment.
 */
public final class DaggerUserGodsComponent implements UserGodsComponent {
  /**
   * Exposes AppComponent.repositoryManager() as a Provider for the model factory, read only when
   * the model is first built.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<UserGodsModel> userGodsModelProvider;

  private Provider<UserGodsContract.View> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  /**
   * DoubleCheck memoizes this provider: one presenter per component, created on the first get().
   */
  private Provider<UserGodsPresenter> userGodsPresenterProvider;

  private DaggerUserGodsComponent(Builder builder) {
    initialize(builder);
  }

  public static UserGodsComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final Builder builder) {
    // Each provider is assigned before the factory that consumes it; reordering these steps would
    // pass null into the presenter factory.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.userGodsModelProvider =
        DoubleCheck.provider(UserGodsModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    // The raw (Provider) cast bypasses generic checks on the model argument, and the method's
    // suppression annotation covers it.
    this.userGodsPresenterProvider =
        DoubleCheck.provider(
            UserGodsPresenter_Factory.create(
                (Provider) userGodsModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(UserGodsFragment fragment) {
    injectUserGodsFragment(fragment);
  }

  private UserGodsFragment injectUserGodsFragment(UserGodsFragment instance) {
    // Injecting through the fragment base class's members injector sets mPresenter; a second
    // fragment injected by this component gets the same presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, userGodsPresenterProvider.get());
    return instance;
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Throws NullPointerException with this message if AppComponent returns null.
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
      // Called only when the presenter factory runs, which is once per component.
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class Builder implements UserGodsComponent.Builder {
    private UserGodsContract.View view;

    private AppComponent appComponent;

    private Builder() {}

    @Override
    public UserGodsComponent build() {
      // The appComponent check comes first, so a builder with nothing set reports AppComponent as
      // missing.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(UserGodsContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserGodsComponent(this);
    }

    @Override
    public Builder view(UserGodsContract.View view) {
      // Null fails immediately with NullPointerException; calling again overwrites the stored
      // view.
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
