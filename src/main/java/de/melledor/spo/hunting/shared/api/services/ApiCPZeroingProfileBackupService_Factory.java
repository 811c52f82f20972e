/*
 * Builds a fresh ApiCPZeroingProfileBackupService from the user provider each time get is called.
 */
package de.melledor.spo.hunting.shared.api.services;

import dagger.internal.Factory;

import de.melledor.spo.hunting.domain.providers.IUserProvider;

import javax.inject.Provider;

/**
 * Dagger factory for this service.
 */
public final class ApiCPZeroingProfileBackupService_Factory implements Factory {
  public final Provider<IUserProvider> userProviderProvider;

  public ApiCPZeroingProfileBackupService_Factory(Provider<IUserProvider> userProviderProvider) {
    this.userProviderProvider = userProviderProvider;
  }

  /**
   * Raw Factory type, so get returns Object, and the provider is queried anew on each call.
   */
  @Override
  public Object get() {
    return new ApiCPZeroingProfileBackupService(userProviderProvider.get());
  }
}
