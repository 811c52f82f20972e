/*
 * Supplies CPSentosaNavigator instances to Dagger, each built from the Sentosa product-card
 * fragment and the top-level ICPRootNavigator obtained when get() runs.
 */
package de.melledor.spo.hunting.connectivity.navigators.productscards;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.fragments.productscards.CPSentosaFragment;
import de.melledor.spo.hunting.connectivity.navigators.ICPRootNavigator;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class CPSentosaNavigator_Factory implements Factory {
  public final Provider<CPSentosaFragment> fragmentProvider;

  public final Provider<ICPRootNavigator> rootNavigatorProvider;

  public CPSentosaNavigator_Factory(
      Provider<CPSentosaFragment> fragmentProvider,
      Provider<ICPRootNavigator> rootNavigatorProvider) {
    this.fragmentProvider = fragmentProvider;
    this.rootNavigatorProvider = rootNavigatorProvider;
  }

  @Override
  public final Object get() {
    // Each call builds a new navigator, with the fragment first and the root navigator second; the
    // raw Factory returns Object, so callers must cast it.
    return new CPSentosaNavigator(fragmentProvider.get(), rootNavigatorProvider.get());
  }
}
