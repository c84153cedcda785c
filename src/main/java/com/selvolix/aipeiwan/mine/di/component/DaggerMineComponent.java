/*
 * Supplies MineTabFragment with its presenter. A builder that demands both a MineContract.View and
 * an AppComponent creates the component. initialize chains providers so the presenter is made from
 * a cached model, the wrapped view and an error handler taken from AppComponent. inject then hands
 * that presenter to the fragment via BaseFragment_MembersInjector. Calls must run in the order
 * builder, setters, build, then inject, since the constructor is private and reachable only
 * through build.
 */
package com.selvolix.aipeiwan.mine.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.selvolix.aipeiwan.mine.mvp.contract.MineContract;
import com.selvolix.aipeiwan.mine.mvp.model.MineModel;
import com.selvolix.aipeiwan.mine.mvp.model.MineModel_Factory;
import com.selvolix.aipeiwan.mine.mvp.presenter.MinePresenter;
import com.selvolix.aipeiwan.mine.mvp.presenter.MinePresenter_Factory;
import com.selvolix.aipeiwan.mine.mvp.ui.fragment.MineTabFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds MineModel and MinePresenter (both fragment-scoped, so one of each per
 * component) from the builder's view and AppComponent, and injects the presenter into
 * MineTabFragment.
 */
public final class DaggerMineComponent implements MineComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<MineModel> mineModelProvider;

  private Provider<MineContract.View> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<MinePresenter> minePresenterProvider;

  private DaggerMineComponent(Builder builder) {
    initialize(builder);
  }

  public static MineComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    // DoubleCheck creates the model on the first get and returns that same object afterwards, so
    // the presenter built from it shares one model for the component's lifetime.
    this.mineModelProvider =
        DoubleCheck.provider(MineModel_Factory.create(repositoryManagerProvider));
    // The view is already known to be non-null here because build rejects a missing one; wrapping
    // it as a Provider lets the factory take it like any other dependency.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    // Every argument provider is assigned above this point; the raw cast on the model provider is
    // what the method-level rawtypes and unchecked suppressions cover.
    this.minePresenterProvider =
        DoubleCheck.provider(
            MinePresenter_Factory.create(
                (Provider) mineModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(MineTabFragment fragment) {
    injectMineTabFragment(fragment);
  }

  private MineTabFragment injectMineTabFragment(MineTabFragment instance) {
    // Each call on one component gives the same presenter instance, because the provider behind it
    // caches after the first get.
    BaseFragment_MembersInjector.injectMPresenter(instance, minePresenterProvider.get());
    return instance;
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Calls AppComponent afresh on every get and turns a null result into a NullPointerException
      // with this message.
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

  private static final class Builder implements MineComponent.Builder {
    private MineContract.View view;

    private AppComponent appComponent;

    private Builder() {}

    @Override
    public MineComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(MineContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerMineComponent(this);
    }

    @Override
    public Builder view(MineContract.View view) {
      // Rejects null at once, so build's null checks only catch a setter that was never called.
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
