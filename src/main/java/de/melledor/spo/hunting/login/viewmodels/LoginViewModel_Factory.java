/*
 * Dagger factory that returns a new LoginViewModel on every get() call, built around the
 * IUserService resolved at that moment.
 */
package de.melledor.spo.hunting.login.viewmodels;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.services.interfaces.IUserService;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory {
  public final Provider<IUserService> userServiceProvider;

  public LoginViewModel_Factory(Provider<IUserService> userServiceProvider) {
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public final Object get() {
    // Returns Object because the Factory type is used raw.
    return new LoginViewModel(userServiceProvider.get());
  }
}
