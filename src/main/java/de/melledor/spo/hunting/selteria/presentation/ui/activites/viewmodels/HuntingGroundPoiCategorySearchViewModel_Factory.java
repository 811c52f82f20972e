/*
 * Creates a new HuntingGroundPoiCategorySearchViewModel each time get() is called. It passes in
 * the AndroidStringProvider obtained from the stored provider at that moment.
 */
package de.melledor.spo.hunting.selteria.presentation.ui.activites.viewmodels;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.common.AndroidStringProvider;

import javax.inject.Provider;

public final class HuntingGroundPoiCategorySearchViewModel_Factory implements Factory {
  public final Provider<AndroidStringProvider> stringProviderProvider;

  public HuntingGroundPoiCategorySearchViewModel_Factory(
      Provider<AndroidStringProvider> stringProviderProvider) {
    this.stringProviderProvider = stringProviderProvider;
  }

  @Override
  public final Object get() {
    // No instance is cached here. Any sharing comes from how the string provider was bound.
    return new HuntingGroundPoiCategorySearchViewModel(stringProviderProvider.get());
  }
}
