/*
 * Builds a LoginViewModel on demand from a user service taken from the UserModule user-service
 * factory. That factory is stored as a Provider of IUserService, so it must be usable as one.
 */
package de.melledor.spo.hunting.login.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.login.viewmodels.LoginViewModel;
import de.melledor.spo.hunting.shared.dagger.modules.UserModule_ProvideUserServiceFactory;
import de.melledor.spo.hunting.shared.services.interfaces.IUserService;

import javax.inject.Provider;

public final class LoginModule_ProvideLoginViewModelFactory implements Factory {
  public final LoginModule module;

  public final Provider<IUserService> userServiceProvider;

  public LoginModule_ProvideLoginViewModelFactory(LoginModule module,
      UserModule_ProvideUserServiceFactory userServiceProvider) {
    this.module = module;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public final Object get() {
    // The user service is resolved on each call, and every get() returns a new LoginViewModel.
    IUserService userService = userServiceProvider.get();
    return new LoginViewModel(userService);
  }
}
