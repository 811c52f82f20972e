/*
 * Supplies CPSentosaLivestreamNavigator instances to Dagger, each built from the base livestream
 * fragment that the stored provider returns when get() runs.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.sentosa.navigator;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.livestream.CPSentosaLivestreamBaseFragment;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class CPSentosaLivestreamNavigator_Factory implements Factory {
  public final Provider<CPSentosaLivestreamBaseFragment> fragmentProvider;

  public CPSentosaLivestreamNavigator_Factory(
      Provider<CPSentosaLivestreamBaseFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  // No root navigator is injected here; the fragment is the navigator's only constructor argument,
  // and the result is returned as a raw Object.
  @Override
  public final Object get() {
    return new CPSentosaLivestreamNavigator(fragmentProvider.get());
  }
}
