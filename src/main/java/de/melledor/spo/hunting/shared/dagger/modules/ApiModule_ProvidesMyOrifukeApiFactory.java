/*
 * Supplies a MyProfileApiService to Dagger. Each get() asks the user provider for its current
 * IUserProvider and builds a new service from it, so nothing is cached at this level.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.domain.providers.IUserProvider;
import de.melledor.spo.hunting.profile.tabs.myprofile.api.MyProfileApiService;

import javax.inject.Provider;

public final class ApiModule_ProvidesMyOrifukeApiFactory implements Factory {
  public final ApiModule module;

  public final Provider<IUserProvider> userProvider;

  public ApiModule_ProvidesMyOrifukeApiFactory(ApiModule module,
      Provider<IUserProvider> userProvider) {
    this.module = module;
    this.userProvider = userProvider;
  }

  @Override
  public final Object get() {
    // The user provider is read at call time, so the service receives whichever IUserProvider the
    // provider returns at that moment.
    return new MyProfileApiService(userProvider.get());
  }
}
