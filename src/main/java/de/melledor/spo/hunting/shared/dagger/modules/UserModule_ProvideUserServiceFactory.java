/*
 * Supplies IUserService by wrapping the IUserProvider obtained from the injected provider in a new
 * UserService on each get(). If that provider is the UserProvider factory, each call also builds a
 * new UserProvider with all eight of its dependencies.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.domain.providers.IUserProvider;
import de.melledor.spo.hunting.shared.services.UserService;
import de.melledor.spo.hunting.shared.services.interfaces.IUserService;

import javax.inject.Provider;

public final class UserModule_ProvideUserServiceFactory implements Factory<IUserService> {
  public final UserModule module;

  public final Provider<IUserProvider> userProvider;

  public UserModule_ProvideUserServiceFactory(UserModule module,
      Provider<IUserProvider> userProvider) {
    this.module = module;
    this.userProvider = userProvider;
  }

  @Override
  public final IUserService get() {
    IUserProvider provider = userProvider.get();
    // Throws NullPointerException for a null module after the user provider is already resolved.
    module.getClass();
    return new UserService(provider);
  }
}
