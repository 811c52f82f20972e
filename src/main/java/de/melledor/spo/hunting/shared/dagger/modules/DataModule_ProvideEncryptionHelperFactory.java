/*
 * Binds IEncryptionHelper to a new CPEncryptionHelper built around the current IUserProvider,
 * which is fetched from its provider on every get().
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.helpers.CPEncryptionHelper;
import de.melledor.spo.hunting.domain.providers.IUserProvider;
import de.melledor.spo.hunting.shared.helpers.IEncryptionHelper;

import javax.inject.Provider;

/**
 * Returns the interface type, so callers depend on IEncryptionHelper while this factory picks the
 * CPEncryptionHelper implementation.
 */
public final class DataModule_ProvideEncryptionHelperFactory implements Factory<IEncryptionHelper> {
  public final DataModule module;

  public final Provider<IUserProvider> userProvider;

  public DataModule_ProvideEncryptionHelperFactory(DataModule module,
      Provider<IUserProvider> userProvider) {
    this.module = module;
    this.userProvider = userProvider;
  }

  @Override
  public final IEncryptionHelper get() {
    return new CPEncryptionHelper(userProvider.get());
  }
}
