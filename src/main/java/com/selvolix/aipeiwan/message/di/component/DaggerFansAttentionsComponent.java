/*
 * Implements FansAttentionsComponent by wiring providers by hand. The AppComponent's repository
 * manager feeds a cached FansAttentionsModel, and that model plus the bound view feed a cached
 * FansAttentionsPresenter. The Builder requires both the view and the AppComponent before build,
 * and initialize wires the providers once in the constructor. Injecting a FansFragment writes the
 * shared presenter into its mPresenter field; unlike the chat component, this presenter takes no
 * error handler.
 */
package com.selvolix.aipeiwan.message.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.selvolix.aipeiwan.message.mvp.contract.FansAttentionsContract;
import com.selvolix.aipeiwan.message.mvp.model.FansAttentionsModel;
import com.selvolix.aipeiwan.message.mvp.model.FansAttentionsModel_Factory;
import com.selvolix.aipeiwan.message.mvp.presenter.FansAttentionsPresenter;
import com.selvolix.aipeiwan.message.mvp.presenter.FansAttentionsPresenter_Factory;
import com.selvolix.aipeiwan.message.mvp.ui.fragment.AttentionFragment;
import com.selvolix.aipeiwan.message.mvp.ui.fragment.FansFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFansAttentionsComponent implements FansAttentionsComponent {
  private Provider<FansAttentionsContract.View> viewProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<FansAttentionsModel> fansAttentionsModelProvider;

  private Provider<FansAttentionsPresenter> fansAttentionsPresenterProvider;

  private DaggerFansAttentionsComponent(Builder builder) {
    initialize(builder);
  }

  public static FansAttentionsComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final Builder builder) {

    // The view provider only has to exist before the presenter provider that reads it, so here it
    // can come first.
    this.viewProvider = InstanceFactory.create(builder.view);

    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.fansAttentionsModelProvider =
        DoubleCheck.provider(FansAttentionsModel_Factory.create(repositoryManagerProvider));

    // DoubleCheck caches the presenter, so every FansFragment injected by this component instance
    // gets the same one.
    this.fansAttentionsPresenterProvider =
        DoubleCheck.provider(
            FansAttentionsPresenter_Factory.create(
                (Provider) fansAttentionsModelProvider,
                viewProvider));
  }

  @Override
  public void inject(FansFragment fragment) {
    injectFansFragment(fragment);
  }

  @Override
  public void inject(AttentionFragment fragment) {
  }

  private FansFragment injectFansFragment(FansFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, fansAttentionsPresenterProvider.get());
    return instance;
  }

  /**
   * Looks up the repository manager from the AppComponent on every get and throws
   * NullPointerException with this message when it is null.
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

  private static final class Builder implements FansAttentionsComponent.Builder {
    private FansAttentionsContract.View view;

    private AppComponent appComponent;

    private Builder() {}

    @Override
    public FansAttentionsComponent build() {
      // Checked before construction: a missing input throws IllegalStateException naming the
      // absent type, so initialize never sees a null.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(FansAttentionsContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerFansAttentionsComponent(this);
    }

    @Override
    public Builder view(FansAttentionsContract.View view) {
      // Null is rejected when it is set rather than at build.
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
