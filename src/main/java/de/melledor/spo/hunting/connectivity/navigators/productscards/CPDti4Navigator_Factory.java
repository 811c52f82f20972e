/*
 * Builds CPDti4Navigator objects for Dagger from the top-level ICPRootNavigator and the Dti4
 * product-card fragment, resolving both on every get().
 */
package de.melledor.spo.hunting.connectivity.navigators.productscards;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.fragments.productscards.CPDti4Fragment;
import de.melledor.spo.hunting.connectivity.navigators.ICPRootNavigator;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class CPDti4Navigator_Factory implements Factory {
  public final Provider<ICPRootNavigator> rootNavigatorProvider;

  public final Provider<CPDti4Fragment> fragmentProvider;

  // Unlike the other four product-card factories, this one puts the root navigator provider first,
  // matching CPDti4Navigator's constructor order.
  public CPDti4Navigator_Factory(
      Provider<ICPRootNavigator> rootNavigatorProvider,
      Provider<CPDti4Fragment> fragmentProvider) {
    this.rootNavigatorProvider = rootNavigatorProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public final Object get() {
    return new CPDti4Navigator(rootNavigatorProvider.get(), fragmentProvider.get());
  }
}
