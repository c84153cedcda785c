/*
 * Supplies one VisitRecordPresenter to VisitRecordActivity and CollectActivity. The Builder needs
 * an AppComponent and a VisitRecordContract.View. Build passes it to initialize, which links a
 * repository manager provider into a cached VisitRecordModel, and that model, the view and the
 * RxErrorHandler into a cached presenter. Both activities receive the presenter from that single
 * provider, so one component instance gives both of them the same presenter, bound to the one view
 * set on the builder.
 */
package com.selvolix.aipeiwan.mine.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.selvolix.aipeiwan.mine.mvp.contract.VisitRecordContract;
import com.selvolix.aipeiwan.mine.mvp.model.VisitRecordModel;
import com.selvolix.aipeiwan.mine.mvp.model.VisitRecordModel_Factory;
import com.selvolix.aipeiwan.mine.mvp.presenter.VisitRecordPresenter;
import com.selvolix.aipeiwan.mine.mvp.presenter.VisitRecordPresenter_Factory;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.CollectActivity;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.VisitRecordActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked")
public final class DaggerVisitRecordComponent implements VisitRecordComponent {
  /**
   * Cached by DoubleCheck, so it is built once per component and only when the presenter is first
   * requested.
   */
  private Provider<VisitRecordModel> visitRecordModelProvider;
  private Provider<VisitRecordContract.View> viewProvider;
  private Provider<VisitRecordPresenter> visitRecordPresenterProvider;
  /**
   * Reads the repository manager from the AppComponent on demand, not during initialize.
   */
  private AppComponentRepositoryManager repositoryManagerProvider;
  private AppComponentRxErrorHandler rxErrorHandlerProvider;

  private DaggerVisitRecordComponent(Builder builder) {

    initialize(builder);
  }

  public static VisitRecordComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The assignment order is required: a provider must exist before it is passed into another. Only
   * providers are set up here; model and presenter wait until the first injection.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider = new AppComponentRepositoryManager(builder.appComponent);

    this.visitRecordModelProvider = DoubleCheck.provider(VisitRecordModel_Factory.create(repositoryManagerProvider));

    // Every request returns the view given to the builder, which build has already checked for
    // null.
    this.viewProvider = InstanceFactory.<VisitRecordContract.View>create(builder.view);

    this.rxErrorHandlerProvider = new AppComponentRxErrorHandler(builder.appComponent);

    // The raw Provider cast skips the generic type check on the model provider; the class-level
    // @SuppressWarnings covers the unchecked conversion.
    this.visitRecordPresenterProvider = DoubleCheck.provider(VisitRecordPresenter_Factory.create((Provider)visitRecordModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(VisitRecordActivity activity) {
      injectVisitRecordActivity(activity);
  }

    @Override
    public void inject(CollectActivity activity) {
        injectCollectActivity(activity);
    }

    private VisitRecordActivity injectVisitRecordActivity(VisitRecordActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, visitRecordPresenterProvider.get());
    return instance;
  }

    /**
     * CollectActivity gets the same cached presenter as VisitRecordActivity whenever both use the
     * same component instance.
     */
    private CollectActivity injectCollectActivity(CollectActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, visitRecordPresenterProvider.get());
        return instance;
    }

    /**
     * Each setter rejects null with NullPointerException; build throws IllegalStateException,
     * naming the type, when either value was never set.
     */
    private static final class Builder implements VisitRecordComponent.Builder {
    private VisitRecordContract.View view;

    private AppComponent appComponent;

    @Override
    public VisitRecordComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(VisitRecordContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerVisitRecordComponent(this);
    }

    @Override
    public Builder view(VisitRecordContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Turns AppComponent.repositoryManager into a Provider and throws NullPointerException with the
   * message below if it returns null.
   */
  private static class AppComponentRepositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppComponentRepositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Does the same for AppComponent.rxErrorHandler, which only the presenter factory receives.
   */
  private static class AppComponentRxErrorHandler implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    AppComponentRxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
