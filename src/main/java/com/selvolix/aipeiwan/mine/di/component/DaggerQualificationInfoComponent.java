/*
 * Supplies one QualificationPresenter to QualificationInfoActivity and
 * QualificationInfoModfiyActivity. The Builder must get an AppComponent and a
 * QualificationInfoContract.View. Build then runs initialize, which chains the providers: the
 * repository manager feeds a DoubleCheck-cached QualificationInfoModel, and model, view and
 * RxErrorHandler feed a cached presenter. Both inject methods pull from that presenter provider,
 * so the two activities share one presenter, and one view, for as long as they use the same
 * component instance.
 */
package com.selvolix.aipeiwan.mine.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.selvolix.aipeiwan.mine.mvp.contract.QualificationInfoContract;
import com.selvolix.aipeiwan.mine.mvp.model.QualificationInfoModel;
import com.selvolix.aipeiwan.mine.mvp.model.QualificationInfoModel_Factory;
import com.selvolix.aipeiwan.mine.mvp.presenter.QualificationPresenter;
import com.selvolix.aipeiwan.mine.mvp.presenter.QualificationPresenter_Factory;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.QualificationInfoActivity;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.QualificationInfoModfiyActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked")
public final class DaggerQualificationInfoComponent implements QualificationInfoComponent {
  /**
   * DoubleCheck caching means this component instance makes the model once and reuses it.
   */
  private Provider<QualificationInfoModel> qualificationInfoModelProvider;
  private Provider<QualificationInfoContract.View> viewProvider;
  private Provider<QualificationPresenter> qualificationPresenterProvider;
  private AppComponentRepositoryManager repositoryManagerProvider;
  /**
   * Holds only the AppComponent and asks it for the error handler each time get runs.
   */
  private AppComponentRxErrorHandler rxErrorHandlerProvider;

  private DaggerQualificationInfoComponent(Builder builder) {

    initialize(builder);
  }

  public static QualificationInfoComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments follows dependencies: the repository manager before the model, and
   * model, view and error handler before the presenter. Nothing beyond the providers is created
   * yet.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider = new AppComponentRepositoryManager(builder.appComponent);

    this.qualificationInfoModelProvider = DoubleCheck.provider(QualificationInfoModel_Factory.create(repositoryManagerProvider));

    // The view from the builder is returned as is on every request; it cannot be null here because
    // build checked it.
    this.viewProvider = InstanceFactory.<QualificationInfoContract.View>create(builder.view);

    this.rxErrorHandlerProvider = new AppComponentRxErrorHandler(builder.appComponent);

    // The raw Provider cast gets past the factory's generic parameter without a check; the
    // class-level @SuppressWarnings covers the unchecked conversion.
    this.qualificationPresenterProvider = DoubleCheck.provider(QualificationPresenter_Factory.create((Provider)qualificationInfoModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(QualificationInfoActivity activity) {
      injectQualificationInfoActivity(activity);
  }

    @Override
    public void inject(QualificationInfoModfiyActivity activity) {
        injectQualificationInfoModfiyActivity(activity);
    }

    /**
     * The presenter is created on the first injection through this component and reused on later
     * ones, including injections into the modify activity.
     */
    private QualificationInfoActivity injectQualificationInfoActivity(QualificationInfoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, qualificationPresenterProvider.get());
    return instance;
  }

    private QualificationInfoModfiyActivity injectQualificationInfoModfiyActivity(QualificationInfoModfiyActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, qualificationPresenterProvider.get());
        return instance;
    }

    /**
     * A null argument to either setter fails at once with NullPointerException. Leaving a setter
     * uncalled fails only at build, with IllegalStateException naming the missing type.
     */
    private static final class Builder implements QualificationInfoComponent.Builder {
    private QualificationInfoContract.View view;

    private AppComponent appComponent;

    @Override
    public QualificationInfoComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(QualificationInfoContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerQualificationInfoComponent(this);
    }

    @Override
    public Builder view(QualificationInfoContract.View view) {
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
   * Bridges AppComponent.repositoryManager to the model factory; a null value is turned into a
   * NullPointerException carrying the message below.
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
   * Bridges AppComponent.rxErrorHandler to the presenter factory with the same null check.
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
