/*
 * Produces an RxPermissions object for the user screen. It asks the view provider for the view and
 * passes that view to UserModule.provideRxPermissions. The result is null-checked before it is
 * returned, so a module that returns null fails with a NullPointerException.
 */
package com.selvolix.aipeiwan.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.selvolix.aipeiwan.mvp.contract.UserContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserModule_ProvideRxPermissionsFactory implements Factory<RxPermissions> {
  private final Provider<UserContract.View> viewProvider;

  public UserModule_ProvideRxPermissionsFactory(Provider<UserContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RxPermissions get() {
    return provideInstance(viewProvider);
  }

  public static RxPermissions provideInstance(Provider<UserContract.View> viewProvider) {
    return proxyProvideRxPermissions(viewProvider.get());
  }

  // This static entry point wires the graph. Each call creates a new factory instance, whereas the
  // user-list factory hands back its shared INSTANCE.
  public static UserModule_ProvideRxPermissionsFactory create(
      Provider<UserContract.View> viewProvider) {
    return new UserModule_ProvideRxPermissionsFactory(viewProvider);
  }

  public static RxPermissions proxyProvideRxPermissions(UserContract.View view) {
    return Preconditions.checkNotNull(
        UserModule.provideRxPermissions(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
