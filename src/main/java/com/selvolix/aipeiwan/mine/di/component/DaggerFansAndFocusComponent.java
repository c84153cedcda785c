/*
 * Supplies the fans-and-focus fragment with its presenter. The builder's view and AppComponent
 * feed initialize, which chains providers so the model depends on the repository manager and the
 * presenter on the model, view and error handler. inject then sets the presenter through the base
 * fragment injector. The AppComponent adapters look up their values only when get is called. With
 * DoubleCheck on model and presenter, all injects through one component share the first-built
 * pair.
 */
package com.selvolix.aipeiwan.mine.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.selvolix.aipeiwan.mine.mvp.contract.FansAndFocusContract;
import com.selvolix.aipeiwan.mine.mvp.model.FansAndFocusModel;
import com.selvolix.aipeiwan.mine.mvp.model.FansAndFocusModel_Factory;
import com.selvolix.aipeiwan.mine.mvp.presenter.FansAndFocusPresenter;
import com.selvolix.aipeiwan.mine.mvp.presenter.FansAndFocusPresenter_Factory;
import com.selvolix.aipeiwan.mine.mvp.ui.fragment.FansAndFocusFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds FansAndFocusModel and FansAndFocusPresenter (both fragment-scoped, so one of each per
 * component) from the builder's view and AppComponent, and injects the presenter into
 * FansAndFocusFragment.
 */
public final class DaggerFansAndFocusComponent implements FansAndFocusComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<FansAndFocusModel> fansAndFocusModelProvider;

  private Provider<FansAndFocusContract.View> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  /**
   * The first get builds model and presenter together, and later gets return the cached presenter.
   */
  private Provider<FansAndFocusPresenter> fansAndFocusPresenterProvider;

  private DaggerFansAndFocusComponent(Builder builder) {
    initialize(builder);
  }

  public static FansAndFocusComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Fields must be set in this order because each factory call reads providers assigned above it;
   * reordering would pass null. The raw model-provider cast accounts for the suppressed warnings.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.fansAndFocusModelProvider =
        DoubleCheck.provider(FansAndFocusModel_Factory.create(repositoryManagerProvider));
    // The builder rejected a null view, so this wrapper returns a non-null view on every get.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.fansAndFocusPresenterProvider =
        DoubleCheck.provider(
            FansAndFocusPresenter_Factory.create(
                (Provider) fansAndFocusModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(FansAndFocusFragment fragment) {
    injectFansAndFocusFragment(fragment);
  }

  /**
   * Uses the fragment base injector rather than the activity one. Every fragment injected through
   * this component receives the same presenter.
   */
  private FansAndFocusFragment injectFansAndFocusFragment(FansAndFocusFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, fansAndFocusPresenterProvider.get());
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
     * The error handler is read from AppComponent on get, not at construction. A null value raises
     * NullPointerException.
     */
    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class Builder implements FansAndFocusComponent.Builder {
    private FansAndFocusContract.View view;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The setters reject null themselves, so only a missing call reaches these checks.
     * appComponent is checked before view.
     */
    @Override
    public FansAndFocusComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(FansAndFocusContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerFansAndFocusComponent(this);
    }

    @Override
    public Builder view(FansAndFocusContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Null fails immediately with NullPointerException. The last value set wins, and returning
     * this allows chaining.
     */
    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
