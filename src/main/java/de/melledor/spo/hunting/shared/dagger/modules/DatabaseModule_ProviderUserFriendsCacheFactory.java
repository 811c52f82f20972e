/*
 * Builds a UserFriendsCache for the dependency graph. It wraps the CacheDbProvider, which is
 * fetched lazily through a Provider when get is called.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.data.cache.UserFriendsCache;
import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider;

import javax.inject.Provider;

public final class DatabaseModule_ProviderUserFriendsCacheFactory implements Factory<UserFriendsCache> {
  public final DatabaseModule module;

  public final Provider<CacheDbProvider> cacheDbProvider;

  public DatabaseModule_ProviderUserFriendsCacheFactory(DatabaseModule module,
      Provider<CacheDbProvider> cacheDbProvider) {
    this.module = module;
    this.cacheDbProvider = cacheDbProvider;
  }

  @Override
  public UserFriendsCache get() {
    // No caching happens here, so every call yields a separate UserFriendsCache over the
    // provider's current CacheDbProvider.
    return new UserFriendsCache(cacheDbProvider.get());
  }
}
