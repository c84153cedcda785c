/*
 * Supplies a RecyclerView.LayoutManager on each get() by reading the current view from its
 * provider and handing it to UserModule.provideLayoutManager. get(), provideInstance and
 * proxyProvideLayoutManager form a single chain. The last step rejects a null result by throwing a
 * NullPointerException that carries the message shown.
 */
package com.selvolix.aipeiwan.di.module;

import androidx.recyclerview.widget.RecyclerView;

import com.selvolix.aipeiwan.mvp.contract.UserContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserModule_ProvideLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  // The provider is kept here rather than resolved up front, so the view is read only at the
  // moment a layout manager is requested.
  private final Provider<UserContract.View> viewProvider;

  public UserModule_ProvideLayoutManagerFactory(Provider<UserContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provideInstance(viewProvider);
  }

  public static RecyclerView.LayoutManager provideInstance(
      Provider<UserContract.View> viewProvider) {
    return proxyProvideLayoutManager(viewProvider.get());
  }

  public static UserModule_ProvideLayoutManagerFactory create(
      Provider<UserContract.View> viewProvider) {
    return new UserModule_ProvideLayoutManagerFactory(viewProvider);
  }

  public static RecyclerView.LayoutManager proxyProvideLayoutManager(UserContract.View view) {
    return Preconditions.checkNotNull(
        UserModule.provideLayoutManager(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
