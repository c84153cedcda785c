/*
 * Wires the circle list's providers by hand. The builder collects the AppComponent and the view,
 * and build refuses to go on without both. initialize chains the providers: the AppComponent's
 * repository manager feeds CircleModel. The model, the view and the AppComponent's RxErrorHandler
 * then feed CirclePresenter. The model and the presenter are each cached once per component.
 * inject only sets the fragment's mPresenter.
 */
package com.selvolix.aipeiwan.circles.di;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.selvolix.aipeiwan.circles.mvp.CircleContract;
import com.selvolix.aipeiwan.circles.mvp.CircleModel;
import com.selvolix.aipeiwan.circles.mvp.CircleModel_Factory;
import com.selvolix.aipeiwan.circles.mvp.CirclePresenter;
import com.selvolix.aipeiwan.circles.mvp.CirclePresenter_Factory;
import com.selvolix.aipeiwan.circles.CircleFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds CircleModel and CirclePresenter from the builder's view and AppComponent, and
 * injects the presenter into the circle list.
 */
public final class DaggerCircleComponent implements CircleComponent {
  /**
   * Asks the AppComponent again on each get; caching happens in the DoubleCheck wrappers.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<CircleModel> circleModelProvider;

  private Provider<CircleContract.View> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<CirclePresenter> circlePresenterProvider;

  private DaggerCircleComponent(Builder builder) {
    initialize(builder);
  }

  public static CircleComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    // DoubleCheck makes one CircleModel per component instance, created on first use.
    this.circleModelProvider =
        DoubleCheck.provider(CircleModel_Factory.create(repositoryManagerProvider));
    // Always hands back the same view object given to the builder.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    // The raw Provider cast lets the Provider<CircleModel> stand where the factory's parameter has
    // another generic type. The presenter is cached like the model, so repeated gets on this
    // component return one presenter.
    this.circlePresenterProvider =
        DoubleCheck.provider(
            CirclePresenter_Factory.create(
                (Provider) circleModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(CircleFragment fragment) {
    injectCircleFragment(fragment);
  }

  private CircleFragment injectCircleFragment(CircleFragment instance) {
    // Each fragment builds its own component, so each fragment gets its own presenter and model.
    BaseFragment_MembersInjector.injectMPresenter(instance, circlePresenterProvider.get());
    return instance;
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from the AppComponent throws NullPointerException with this message, rather than
      // passing null on.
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

  private static final class Builder implements CircleComponent.Builder {
    private CircleContract.View view;

    private AppComponent appComponent;

    private Builder() {}

    @Override
    public CircleComponent build() {
      // Both dependencies must be set before build, or it throws IllegalStateException naming the
      // missing type.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(CircleContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerCircleComponent(this);
    }

    @Override
    public Builder view(CircleContract.View view) {
      // A null argument is rejected here at the setter, before build is reached.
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
