/*
 * Builds the select-game screen's object graph. The Builder collects a view and an AppComponent,
 * build() checks both, and the constructor passes them to initialize(). initialize() chains
 * providers from the AppComponent accessors through the model to the presenter. inject() then
 * takes the presenter from its provider and stores it in the activity through
 * BaseActivity_MembersInjector. Each provider field is set once in initialize() and only read
 * afterwards, and AppComponent is not queried until the first inject() pulls the chain.
 */
package com.selvolix.aipeiwan.mine.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.selvolix.aipeiwan.mine.mvp.contract.SelectGameContract;
import com.selvolix.aipeiwan.mine.mvp.model.SelectGameModel;
import com.selvolix.aipeiwan.mine.mvp.model.SelectGameModel_Factory;
import com.selvolix.aipeiwan.mine.mvp.presenter.SectiontGamePresenter;
import com.selvolix.aipeiwan.mine.mvp.presenter.SectiontGamePresenter_Factory;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.SelectGameActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds SelectGameModel and SectiontGamePresenter (both activity-scoped, so one of each per component) from the
 * builder's view and AppComponent, and injects the presenter into SelectGameActivity.
 */
public final class DaggerSelectGameComponent implements SelectGameComponent {
  /**
   * Adapts AppComponent.repositoryManager() to a Provider, so the model factory can fetch the
   * repository manager when it builds the model.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<SelectGameModel> selectGameModelProvider;

  private Provider<SelectGameContract.View> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  /**
   * DoubleCheck memoizes this provider: the first get() builds the presenter, and every later
   * get() on this component returns that same object.
   */
  private Provider<SectiontGamePresenter> sectiontGamePresenterProvider;

  private DaggerSelectGameComponent(Builder builder) {
    initialize(builder);
  }

  public static SelectGameComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final Builder builder) {
    // The two AppComponent adapters and the view provider are created before the presenter factory
    // because that factory takes them as arguments. Moving this step later would pass it null
    // references.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.selectGameModelProvider =
        DoubleCheck.provider(SelectGameModel_Factory.create(repositoryManagerProvider));
    // Wraps the view so it can be passed as a Provider that always returns this same instance;
    // build() has already ensured the view is non-null.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    // The raw (Provider) cast skips generic type checking for the model argument; the method's
    // unchecked and rawtypes suppression covers this cast.
    this.sectiontGamePresenterProvider =
        DoubleCheck.provider(
            SectiontGamePresenter_Factory.create(
                (Provider) selectGameModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(SelectGameActivity activity) {
    // If several activities are injected from one component, they all receive the same presenter,
    // because the presenter provider is memoized.
    injectSelectGameActivity(activity);
  }

  private SelectGameActivity injectSelectGameActivity(SelectGameActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, sectiontGamePresenterProvider.get());
    return instance;
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // If AppComponent returns null, this throws NullPointerException with the given message
      // instead of letting null reach the model.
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

  private static final class Builder implements SelectGameComponent.Builder {
    private SelectGameContract.View view;

    private AppComponent appComponent;

    private Builder() {}

    @Override
    public SelectGameComponent build() {
      // appComponent is checked before view, so when neither has been set the exception names
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(SelectGameContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerSelectGameComponent(this);
    }

    @Override
    public Builder view(SelectGameContract.View view) {
      // A null view is rejected here at once with NullPointerException. Calling view() again
      // replaces the earlier value.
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
