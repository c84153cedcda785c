/*
 * Builds the user list's RecyclerView.Adapter from whatever List<User> the list provider yields,
 * delegating to UserModule.provideUserAdapter and null-checking the result. The list comes from
 * the injected provider, so whether the adapter shares one list object with other consumers
 * depends on how that provider is scoped.
 */
package com.selvolix.aipeiwan.di.module;

import androidx.recyclerview.widget.RecyclerView;

import com.selvolix.aipeiwan.mvp.model.entity.User;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserModule_ProvideUserAdapterFactory implements Factory<RecyclerView.Adapter> {
  private final Provider<List<User>> listProvider;

  public UserModule_ProvideUserAdapterFactory(Provider<List<User>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public RecyclerView.Adapter get() {
    return provideInstance(listProvider);
  }

  public static RecyclerView.Adapter provideInstance(Provider<List<User>> listProvider) {
    return proxyProvideUserAdapter(listProvider.get());
  }

  public static UserModule_ProvideUserAdapterFactory create(Provider<List<User>> listProvider) {
    return new UserModule_ProvideUserAdapterFactory(listProvider);
  }

  // This method is public and static, so a caller that already holds a list can build the adapter
  // without a provider. A null return from the module aborts with the message shown.
  public static RecyclerView.Adapter proxyProvideUserAdapter(List<User> list) {
    return Preconditions.checkNotNull(
        UserModule.provideUserAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
