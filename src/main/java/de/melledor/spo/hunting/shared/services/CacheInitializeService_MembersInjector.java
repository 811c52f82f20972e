/*
 * Dagger members injector for CacheInitializeService that sets its two @Inject fields, the
 * ballistic data provider and the cache database. injectMembers takes one value from each provider
 * and hands it to the matching static setter. The setters are also public, so generated component
 * code can set a single field on its own.
 */
package de.melledor.spo.hunting.shared.services;

import dagger.MembersInjector;

import de.melledor.spo.hunting.shared.dagger.interfaces.IBallisticDataProvider;
import de.melledor.spo.hunting.shared.data.database.interfaces.ICacheDatabase;

import javax.inject.Provider;

public final class CacheInitializeService_MembersInjector implements MembersInjector<CacheInitializeService> {
  /**
   * Provider for the ballistic data dependency; it is asked once per injection.
   */
  private final Provider<IBallisticDataProvider> ballisticDataProviderProvider;

  private final Provider<ICacheDatabase> cacheDatabaseProvider;

  public CacheInitializeService_MembersInjector(
      Provider<IBallisticDataProvider> ballisticDataProviderProvider,
      Provider<ICacheDatabase> cacheDatabaseProvider) {
    this.ballisticDataProviderProvider = ballisticDataProviderProvider;
    this.cacheDatabaseProvider = cacheDatabaseProvider;
  }

  /**
   * Static factory used by generated component code; it just forwards both providers to the
   * constructor.
   */
  public static MembersInjector<CacheInitializeService> create(
      Provider<IBallisticDataProvider> ballisticDataProviderProvider,
      Provider<ICacheDatabase> cacheDatabaseProvider) {
    return new CacheInitializeService_MembersInjector(
        ballisticDataProviderProvider,
        cacheDatabaseProvider);
  }

  @Override
  public void injectMembers(CacheInitializeService instance) {
    // Fields are set in declaration order, and each one gets its own provider call.
    injectBallisticDataProvider(instance, ballisticDataProviderProvider.get());
    injectCacheDatabase(instance, cacheDatabaseProvider.get());
  }

  /**
   * Assigns the public field directly, so no reflection is involved.
   */
  public static void injectBallisticDataProvider(CacheInitializeService instance,
      IBallisticDataProvider ballisticDataProvider) {
    instance.ballisticDataProvider = ballisticDataProvider;
  }

  public static void injectCacheDatabase(CacheInitializeService instance,
      ICacheDatabase cacheDatabase) {
    instance.cacheDatabase = cacheDatabase;
  }
}
