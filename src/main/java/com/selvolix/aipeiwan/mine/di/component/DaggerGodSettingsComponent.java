/*
 * Builds the dependency chain for the god-settings screen. Builder values go into initialize,
 * where providers are linked so the model draws on the repository manager and the presenter on the
 * model, view and error handler. inject reads the presenter and assigns it to the activity.
 * AppComponent is consulted lazily through the two adapter providers. Since model and presenter
 * are wrapped in DoubleCheck, the first inject creates them and later injects on this component
 * reuse them.
 */
package com.selvolix.aipeiwan.mine.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.selvolix.aipeiwan.mine.mvp.contract.GodSettingsContract;
import com.selvolix.aipeiwan.mine.mvp.model.GodSettingsModel;
import com.selvolix.aipeiwan.mine.mvp.model.GodSettingsModel_Factory;
import com.selvolix.aipeiwan.mine.mvp.presenter.GodSettingsPresenter;
import com.selvolix.aipeiwan.mine.mvp.presenter.GodSettingsPresenter_Factory;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.GodSettingsActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds GodSettingsModel and GodSettingsPresenter (both activity-scoped, so one of each per component) from the
 * builder's view and AppComponent, and injects the presenter into GodSettingsActivity.
 */
public final class DaggerGodSettingsComponent implements GodSettingsComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * The first get builds the model from the repository manager and caches it for the presenter
   * factory.
   */
  private Provider<GodSettingsModel> godSettingsModelProvider;

  private Provider<GodSettingsContract.View> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<GodSettingsPresenter> godSettingsPresenterProvider;

  private DaggerGodSettingsComponent(Builder builder) {
    initialize(builder);
  }

  public static GodSettingsComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Ordered by dependency: each factory receives providers assigned on earlier lines, and
   * reordering would pass null. The suppressed warnings cover the raw Provider cast.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.godSettingsModelProvider =
        DoubleCheck.provider(GodSettingsModel_Factory.create(repositoryManagerProvider));
    // The builder ensured the view is non-null, so this wrapper returns that view on every get.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.godSettingsPresenterProvider =
        DoubleCheck.provider(
            GodSettingsPresenter_Factory.create(
                (Provider) godSettingsModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(GodSettingsActivity activity) {
    injectGodSettingsActivity(activity);
  }

  /**
   * The first call builds the presenter through the cached provider. Subsequent calls with this
   * component return the same one.
   */
  private GodSettingsActivity injectGodSettingsActivity(GodSettingsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, godSettingsPresenterProvider.get());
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
     * Read from AppComponent only when the presenter is first built. A null error handler throws
     * NullPointerException.
     */
    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class Builder implements GodSettingsComponent.Builder {
    private GodSettingsContract.View view;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * These checks catch only values never set, since the setters reject null. If both are
     * missing, the appComponent message is thrown.
     */
    @Override
    public GodSettingsComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(GodSettingsContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerGodSettingsComponent(this);
    }

    @Override
    public Builder view(GodSettingsContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Null raises NullPointerException at once. Repeated calls keep the last component, and
     * returning this enables chaining.
     */
    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
