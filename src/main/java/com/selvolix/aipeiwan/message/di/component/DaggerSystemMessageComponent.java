package com.selvolix.aipeiwan.message.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.selvolix.aipeiwan.message.mvp.contract.SystemMessageContract;
import com.selvolix.aipeiwan.message.mvp.model.SystemMessageModel_Factory;
import com.selvolix.aipeiwan.message.mvp.presenter.SystemMessagePresenter;
import com.selvolix.aipeiwan.message.mvp.presenter.SystemMessagePresenter_Factory;
import com.selvolix.aipeiwan.message.mvp.ui.activity.SystemMsgActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds SystemMessageModel and SystemMessagePresenter from the builder's view and AppComponent, and injects the
 * presenter into SystemMsgActivity. The model is unscoped; the presenter is one per component.
 */
public final class DaggerSystemMessageComponent implements SystemMessageComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private SystemMessageModel_Factory systemMessageModelProvider;

  private Provider<SystemMessageContract.View> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<SystemMessagePresenter> systemMessagePresenterProvider;

  private DaggerSystemMessageComponent(Builder builder) {
    initialize(builder);
  }

  public static SystemMessageComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.systemMessageModelProvider = SystemMessageModel_Factory.create(repositoryManagerProvider);
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.systemMessagePresenterProvider =
        DoubleCheck.provider(
            SystemMessagePresenter_Factory.create(
                (Provider) systemMessageModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(SystemMsgActivity activity) {
    injectSystemMsgActivity(activity);
  }

  private SystemMsgActivity injectSystemMsgActivity(SystemMsgActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, systemMessagePresenterProvider.get());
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

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class Builder implements SystemMessageComponent.Builder {
    private SystemMessageContract.View view;

    private AppComponent appComponent;

    private Builder() {}

    @Override
    public SystemMessageComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(SystemMessageContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerSystemMessageComponent(this);
    }

    @Override
    public Builder view(SystemMessageContract.View view) {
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
