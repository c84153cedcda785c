package com.selvolix.aipeiwan.message.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.selvolix.aipeiwan.message.mvp.contract.ChatContract;
import com.selvolix.aipeiwan.message.mvp.model.ChatModel;
import com.selvolix.aipeiwan.message.mvp.model.ChatModel_Factory;
import com.selvolix.aipeiwan.message.mvp.presenter.ChatPresenter;
import com.selvolix.aipeiwan.message.mvp.presenter.ChatPresenter_Factory;
import com.selvolix.aipeiwan.message.mvp.ui.activity.ChatActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds ChatModel and ChatPresenter from the builder's view and AppComponent, and injects the
 * presenter into ChatActivity. Model and presenter are one per component (both @ActivityScope).
 */
public final class DaggerChatComponent implements ChatComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<ChatModel> chatModelProvider;

  private Provider<ChatContract.View> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<ChatPresenter> chatPresenterProvider;

  private DaggerChatComponent(Builder builder) {
    initialize(builder);
  }

  public static ChatComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.chatModelProvider = DoubleCheck.provider(ChatModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.chatPresenterProvider =
        DoubleCheck.provider(
            ChatPresenter_Factory.create(
                (Provider) chatModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(ChatActivity activity) {
    injectChatActivity(activity);
  }

  private ChatActivity injectChatActivity(ChatActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, chatPresenterProvider.get());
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

  private static final class Builder implements ChatComponent.Builder {
    private ChatContract.View view;

    private AppComponent appComponent;

    private Builder() {}

    @Override
    public ChatComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(ChatContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerChatComponent(this);
    }

    @Override
    public Builder view(ChatContract.View view) {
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
