/*
 * Dagger factory that builds a fresh ApiLocationService from the user provider on each get call.
 */
package de.melledor.spo.hunting.shared.api.services;

import dagger.internal.Factory;

import de.melledor.spo.hunting.domain.providers.IUserProvider;

import javax.inject.Provider;

public final class ApiLocationService_Factory implements Factory<ApiLocationService> {

  public final Provider<IUserProvider> userProvider;

  public ApiLocationService_Factory(Provider<IUserProvider> userProvider) {
    this.userProvider = userProvider;
  }

  /**
   * Typed as Factory of ApiLocationService, so get returns the service type without a cast.
   */
  @Override
  public ApiLocationService get() {
    return new ApiLocationService(userProvider.get());
  }
}
