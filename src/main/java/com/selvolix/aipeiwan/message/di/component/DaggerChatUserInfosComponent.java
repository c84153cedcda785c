/*
 * Implements ChatUserInfosComponent by wiring providers by hand. The AppComponent supplies the
 * repository manager, which feeds a ChatUserInfosModel; that model, the bound view and the
 * AppComponent's error handler then feed a ChatUserInfosPresenter. Builder.build checks both
 * inputs, the constructor runs initialize once, and each inject call writes the presenter into the
 * fragment's mPresenter field through BaseFragment_MembersInjector. The model and presenter are
 * cached, so every injection from one component instance gets the same presenter.
 */
package com.selvolix.aipeiwan.message.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.selvolix.aipeiwan.message.mvp.contract.ChatUserInfosContract;
import com.selvolix.aipeiwan.message.mvp.model.ChatUserInfosModel;
import com.selvolix.aipeiwan.message.mvp.model.ChatUserInfosModel_Factory;
import com.selvolix.aipeiwan.message.mvp.presenter.ChatUserInfosPresenter;
import com.selvolix.aipeiwan.message.mvp.presenter.ChatUserInfosPresenter_Factory;
import com.selvolix.aipeiwan.message.mvp.ui.fragment.ChatFragment;
import com.selvolix.aipeiwan.message.mvp.ui.fragment.MessageTabFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerChatUserInfosComponent implements ChatUserInfosComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<ChatUserInfosModel> chatUserInfosModelProvider;

  private Provider<ChatUserInfosContract.View> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<ChatUserInfosPresenter> chatUserInfosPresenterProvider;

  private DaggerChatUserInfosComponent(Builder builder) {
    initialize(builder);
  }

  public static ChatUserInfosComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final Builder builder) {

    // Order matters: the model provider needs the repository provider, and the presenter provider
    // needs the model, view and error handler, so each is created before the providers that use
    // it.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    // DoubleCheck creates the model on the first get and returns that same instance afterwards,
    // lazily and thread-safely.
    this.chatUserInfosModelProvider =
        DoubleCheck.provider(ChatUserInfosModel_Factory.create(repositoryManagerProvider));

    // The view was bound with @BindsInstance, so InstanceFactory returns that exact object.
    this.viewProvider = InstanceFactory.create(builder.view);

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.chatUserInfosPresenterProvider =
        DoubleCheck.provider(
            ChatUserInfosPresenter_Factory.create(
                (Provider) chatUserInfosModelProvider,
                viewProvider,
                rxErrorHandlerProvider));
  }

  @Override
  public void inject(MessageTabFragment fragment) {
    injectMessageTabFragment(fragment);
  }

  @Override
  public void inject(ChatFragment fragment) {
    injectChatFragment(fragment);
  }

  private MessageTabFragment injectMessageTabFragment(MessageTabFragment instance) {
    // Because the provider is cached, a MessageTabFragment and a ChatFragment injected by the same
    // component receive one shared presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, chatUserInfosPresenterProvider.get());
    return instance;
  }

  private ChatFragment injectChatFragment(ChatFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, chatUserInfosPresenterProvider.get());
    return instance;
  }

  /**
   * Fetches the repository manager from the AppComponent on each get and throws
   * NullPointerException with this message if the result is null.
   */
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

  private static final class Builder implements ChatUserInfosComponent.Builder {
    private ChatUserInfosContract.View view;

    private AppComponent appComponent;

    private Builder() {}

    @Override
    public ChatUserInfosComponent build() {
      // Both checks run before construction, so initialize can rely on appComponent and view being
      // set; a missing one throws IllegalStateException naming its type.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(ChatUserInfosContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerChatUserInfosComponent(this);
    }

    @Override
    public Builder view(ChatUserInfosContract.View view) {
      // checkNotNull rejects null here, so build's checks catch only a setter that was never
      // called.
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
