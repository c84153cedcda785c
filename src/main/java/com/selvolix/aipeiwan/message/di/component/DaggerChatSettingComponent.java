package com.selvolix.aipeiwan.message.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.selvolix.aipeiwan.message.mvp.contract.ChatSettingContract;
import com.selvolix.aipeiwan.message.mvp.model.ChatSettingModel;
import com.selvolix.aipeiwan.message.mvp.model.ChatSettingModel_Factory;
import com.selvolix.aipeiwan.message.mvp.presenter.ChatSettingPresenter;
import com.selvolix.aipeiwan.message.mvp.presenter.ChatSettingPresenter_Factory;
import com.selvolix.aipeiwan.message.mvp.ui.activity.ChatSettingActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds ChatSettingModel and ChatSettingPresenter from the builder's view and AppComponent, and injects the
 * presenter into ChatSettingActivity. Model and presenter are one per component (both @ActivityScope).
 */
public final class DaggerChatSettingComponent implements ChatSettingComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<ChatSettingModel> chatSettingModelProvider;

  private Provider<ChatSettingContract.View> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<ChatSettingPresenter> chatSettingPresenterProvider;

  private DaggerChatSettingComponent(Builder builder) {
    initialize(builder);
  }

  public static ChatSettingComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.chatSettingModelProvider = DoubleCheck.provider(ChatSettingModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.chatSettingPresenterProvider =
        DoubleCheck.provider(
            ChatSettingPresenter_Factory.create(
                (Provider) chatSettingModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(ChatSettingActivity activity) {
    injectChatSettingActivity(activity);
  }

  private ChatSettingActivity injectChatSettingActivity(ChatSettingActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, chatSettingPresenterProvider.get());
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

  private static final class Builder implements ChatSettingComponent.Builder {
    private ChatSettingContract.View view;

    private AppComponent appComponent;

    private Builder() {}

    @Override
    public ChatSettingComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(ChatSettingContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerChatSettingComponent(this);
    }

    @Override
    public Builder view(ChatSettingContract.View view) {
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
