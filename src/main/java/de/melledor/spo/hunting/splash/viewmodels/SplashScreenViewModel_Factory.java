/*
 * Dagger factory that builds a new SplashScreenViewModel on every get(), handing it the concrete
 * UserService the provider supplies at that moment.
 */
package de.melledor.spo.hunting.splash.viewmodels;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.services.UserService;

import javax.inject.Provider;

public final class SplashScreenViewModel_Factory implements Factory {
  public final Provider<UserService> userServiceProvider;

  public SplashScreenViewModel_Factory(Provider<UserService> userServiceProvider) {
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public final Object get() {
    return new SplashScreenViewModel(userServiceProvider.get());
  }
}
