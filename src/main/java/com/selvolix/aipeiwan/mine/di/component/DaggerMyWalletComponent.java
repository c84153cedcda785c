/*
 * Supplies one MyWalletPresenter to MyWalletActivity, MyShouRuActivity and MyShouRuActivity2
 * through a chain of Dagger providers. A caller gets the Builder, sets the AppComponent and the
 * screen's MyWalletContract.View, and build checks both before the constructor runs initialize.
 * Initialize links the providers: the repository manager feeds a cached MyWalletModel, and that
 * model, the view and the RxErrorHandler feed a cached presenter. Each inject method then hands
 * the presenter to its activity through BaseActivity_MembersInjector, so all activities injected
 * by one component instance share one presenter and the one view given to the builder.
 */
package com.selvolix.aipeiwan.mine.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.selvolix.aipeiwan.mine.mvp.contract.MyWalletContract;
import com.selvolix.aipeiwan.mine.mvp.model.MyWalletModel;
import com.selvolix.aipeiwan.mine.mvp.model.MyWalletModel_Factory;
import com.selvolix.aipeiwan.mine.mvp.presenter.MyWalletPresenter;
import com.selvolix.aipeiwan.mine.mvp.presenter.MyWalletPresenter_Factory;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.MyShouRuActivity;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.MyShouRuActivity2;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.MyWalletActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked")
public final class DaggerMyWalletComponent implements MyWalletComponent {
  /**
   * Wrapped in DoubleCheck, so one component instance creates the model at most once, when the
   * presenter is first built.
   */
  private Provider<MyWalletModel> myWalletModelProvider;
  private Provider<MyWalletContract.View> viewProvider;
  private Provider<MyWalletPresenter> myWalletPresenterProvider;
  /**
   * Asks the AppComponent for the repository manager on each get, not when the component is built.
   */
  private AppComponentRepositoryManager repositoryManagerProvider;
  private AppComponentRxErrorHandler rxErrorHandlerProvider;

  private DaggerMyWalletComponent(Builder builder) {

    initialize(builder);
  }

  public static MyWalletComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is assigned before any provider that takes it as an argument, so the presenter
   * provider comes last. Only the provider chain is built here; no model or presenter exists until
   * the first inject call.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider = new AppComponentRepositoryManager(builder.appComponent);

    this.myWalletModelProvider = DoubleCheck.provider(MyWalletModel_Factory.create(repositoryManagerProvider));

    // InstanceFactory returns the view already checked by the builder, the same object on every
    // request.
    this.viewProvider = InstanceFactory.<MyWalletContract.View>create(builder.view);

    this.rxErrorHandlerProvider = new AppComponentRxErrorHandler(builder.appComponent);

    // The raw Provider cast hands the model provider to the factory with no generic type check;
    // the class-level @SuppressWarnings covers the unchecked conversion.
    this.myWalletPresenterProvider = DoubleCheck.provider(MyWalletPresenter_Factory.create((Provider)myWalletModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(MyWalletActivity activity) {
      injectMyWalletActivity(activity);
  }

    @Override
    public void inject(MyShouRuActivity activity) {
        injectMyShouRuActivity(activity);
    }

    @Override
    public void inject(MyShouRuActivity2 activity) {
        injectMyShouRuActivity2(activity);
    }


    /**
     * The first get builds the presenter, and with it the model; any later inject on this
     * component, for any of the three activities, gets that same presenter.
     */
    private MyWalletActivity injectMyWalletActivity(MyWalletActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, myWalletPresenterProvider.get());
    return instance;
  }

  private MyShouRuActivity injectMyShouRuActivity(MyShouRuActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, myWalletPresenterProvider.get());
    return instance;
  }

  private MyShouRuActivity2 injectMyShouRuActivity2(MyShouRuActivity2 instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, myWalletPresenterProvider.get());
        return instance;
    }

  /**
   * The setters may be called in any order. Each rejects null at once with a NullPointerException,
   * and build throws IllegalStateException naming whichever of the two values was never set.
   */
  private static final class Builder implements MyWalletComponent.Builder {
    private MyWalletContract.View view;

    private AppComponent appComponent;

    @Override
    public MyWalletComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(MyWalletContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyWalletComponent(this);
    }

    @Override
    public Builder view(MyWalletContract.View view) {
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
   * Adapts AppComponent.repositoryManager to a Provider; a null result throws a
   * NullPointerException with the message below and never reaches the model.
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
   * Adapts AppComponent.rxErrorHandler in the same way; in this class only the presenter factory
   * uses it.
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
