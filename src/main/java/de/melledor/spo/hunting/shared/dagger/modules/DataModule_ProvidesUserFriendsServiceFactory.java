/*
 * Assembles a UserFriendsService from the friends API service and the user-friends cache, plus two
 * static mapper singletons. Each get() call returns a new service as Object.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.profile.tabs.friends.mappers.FriendsMapper;
import de.melledor.spo.hunting.profile.tabs.friends.services.UserFriendsService;
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiUserFriendsService;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IUserFriendsCache;
import de.melledor.spo.hunting.shared.mappers.UserInfoMapper;

import javax.inject.Provider;

public final class DataModule_ProvidesUserFriendsServiceFactory
    implements Factory {
  public final DataModule module;

  public final Provider<IApiUserFriendsService> apiUserFriendsServiceProvider;

  public final Provider<IUserFriendsCache> userFriendsCacheProvider;

  public DataModule_ProvidesUserFriendsServiceFactory(DataModule module,
      Provider<IApiUserFriendsService> apiUserFriendsServiceProvider,
      Provider<IUserFriendsCache> userFriendsCacheProvider) {
    this.module = module;
    this.apiUserFriendsServiceProvider = apiUserFriendsServiceProvider;
    this.userFriendsCacheProvider = userFriendsCacheProvider;
  }

  @Override
  public final Object get() {
    IApiUserFriendsService apiUserFriendsService = apiUserFriendsServiceProvider.get();
    IUserFriendsCache userFriendsCache = userFriendsCacheProvider.get();
    // The constructor order is API service, the two INSTANCE mappers, then the cache. The cache
    // comes last even though it is fetched second above.
    return new UserFriendsService(apiUserFriendsService, FriendsMapper.INSTANCE,
        UserInfoMapper.INSTANCE, userFriendsCache);
  }
}
