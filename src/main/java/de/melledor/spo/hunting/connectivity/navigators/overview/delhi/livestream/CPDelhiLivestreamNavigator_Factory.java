/*
 * Dagger Factory for CPDelhiLivestreamNavigator. It keeps one provider of
 * CPDelhiLivestreamBaseFragment, and every get() takes a fragment from it and returns a newly
 * built navigator wrapping that fragment.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.delhi.livestream;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.lifestream.CPDelhiLivestreamBaseFragment;

import javax.inject.Provider;

public final class CPDelhiLivestreamNavigator_Factory implements Factory<CPDelhiLivestreamNavigator> {
  public final Provider<CPDelhiLivestreamBaseFragment> fragmentProvider;

  public CPDelhiLivestreamNavigator_Factory(
      Provider<CPDelhiLivestreamBaseFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CPDelhiLivestreamNavigator get() {
    return new CPDelhiLivestreamNavigator(fragmentProvider.get());
  }
}
