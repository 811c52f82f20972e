/*
 * Creates CPDelhiNavigator instances for Dagger from the Delhi product-card fragment and the
 * top-level ICPRootNavigator, fetching both from their providers on every get().
 */
package de.melledor.spo.hunting.connectivity.navigators.productscards;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.fragments.productscards.CPDelhiFragment;
import de.melledor.spo.hunting.connectivity.navigators.ICPRootNavigator;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class CPDelhiNavigator_Factory implements Factory {
  public final Provider<CPDelhiFragment> fragmentProvider;

  public final Provider<ICPRootNavigator> rootNavigatorProvider;

  public CPDelhiNavigator_Factory(
      Provider<CPDelhiFragment> fragmentProvider,
      Provider<ICPRootNavigator> rootNavigatorProvider) {
    this.fragmentProvider = fragmentProvider;
    this.rootNavigatorProvider = rootNavigatorProvider;
  }

  @Override
  public final Object get() {
    // The fragment goes first and the root navigator second; the Dti4 factory in this package uses
    // the opposite order.
    return new CPDelhiNavigator(fragmentProvider.get(), rootNavigatorProvider.get());
  }
}
