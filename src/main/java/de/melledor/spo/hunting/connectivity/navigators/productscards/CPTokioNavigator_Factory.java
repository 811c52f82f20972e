/*
 * Builds CPTokioNavigator instances for Dagger from the Tokio product-card fragment and the
 * top-level ICPRootNavigator, fetching each from its provider when get() runs.
 */
package de.melledor.spo.hunting.connectivity.navigators.productscards;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.fragments.productscards.CPTokioFragment;
import de.melledor.spo.hunting.connectivity.navigators.ICPRootNavigator;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class CPTokioNavigator_Factory implements Factory {
  public final Provider<CPTokioFragment> fragmentProvider;

  public final Provider<ICPRootNavigator> rootNavigatorProvider;

  public CPTokioNavigator_Factory(
      Provider<CPTokioFragment> fragmentProvider,
      Provider<ICPRootNavigator> rootNavigatorProvider) {
    this.fragmentProvider = fragmentProvider;
    this.rootNavigatorProvider = rootNavigatorProvider;
  }

  @Override
  public final Object get() {
    // Each call constructs a new navigator, with the fragment first and the root navigator second.
    return new CPTokioNavigator(fragmentProvider.get(), rootNavigatorProvider.get());
  }
}
