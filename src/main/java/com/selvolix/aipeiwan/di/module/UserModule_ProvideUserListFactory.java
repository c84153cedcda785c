/*
 * Supplies the List<User> from UserModule.provideUserList. That method takes no inputs, so one
 * factory object with no fields serves every caller. Each get() still calls the module method
 * again and null-checks the result.
 */
package com.selvolix.aipeiwan.di.module;

import com.selvolix.aipeiwan.mvp.model.entity.User;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserModule_ProvideUserListFactory implements Factory<List<User>> {
  // The single instance that create() returns. It can be shared because the factory holds no
  // state.
  private static final UserModule_ProvideUserListFactory INSTANCE = new UserModule_ProvideUserListFactory();

  @Override
  public List<User> get() {
    return provideInstance();
  }

  public static List<User> provideInstance() {
    return proxyProvideUserList();
  }

  public static UserModule_ProvideUserListFactory create() {
    return INSTANCE;
  }

  public static List<User> proxyProvideUserList() {
    return Preconditions.checkNotNull(
        UserModule.provideUserList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
