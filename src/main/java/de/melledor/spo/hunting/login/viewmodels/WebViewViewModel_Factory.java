/*
 * Dagger factory that builds a new WebViewViewModel on each get() call. It takes the concrete
 * UserService type, not an interface.
 */
package de.melledor.spo.hunting.login.viewmodels;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.services.UserService;

import javax.inject.Provider;

public final class WebViewViewModel_Factory implements Factory {
  public final Provider<UserService> userServiceProvider;

  public WebViewViewModel_Factory(Provider<UserService> userServiceProvider) {
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public final Object get() {
    // The service is resolved before construction on every call.
    return new WebViewViewModel(userServiceProvider.get());
  }
}
