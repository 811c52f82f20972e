/*
 * Constructs a new HuntingGroundMapFilterViewModel on each get() call, around the filter provider
 * resolved at that moment.
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels;

import dagger.internal.Factory;

import de.melledor.spo.hunting.selteria.storage.HuntingGroundMapFilterProvider;

import javax.inject.Provider;

public final class HuntingGroundMapFilterViewModel_Factory implements Factory {
  public final Provider<HuntingGroundMapFilterProvider> filterProviderProvider;

  public HuntingGroundMapFilterViewModel_Factory(
      Provider<HuntingGroundMapFilterProvider> filterProviderProvider) {
    this.filterProviderProvider = filterProviderProvider;
  }

  @Override
  public final Object get() {
    // The factory keeps no instance, so any shared filter state depends on how the filter provider
    // is bound.
    return new HuntingGroundMapFilterViewModel(filterProviderProvider.get());
  }
}
