/*
 * Dagger factory that builds a CheckboxDialogViewModel on each get call. It asks the injected
 * Provider for the shared-preferences provider at that moment, not when the factory itself is
 * constructed.
 */
package de.melledor.spo.hunting.shared.dialogs.viewmodels;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.providers.CPCheckboxDialogSharedPrefsProvider;

import javax.inject.Provider;

public final class CheckboxDialogViewModel_Factory implements Factory<CheckboxDialogViewModel> {
  public final Provider<CPCheckboxDialogSharedPrefsProvider> sharedPrefsProviderProvider;

  public CheckboxDialogViewModel_Factory(
      Provider<CPCheckboxDialogSharedPrefsProvider> sharedPrefsProviderProvider) {
    this.sharedPrefsProviderProvider = sharedPrefsProviderProvider;
  }

  @Override
  public CheckboxDialogViewModel get() {
    // Every call constructs a new view model, so this factory never caches one instance.
    return new CheckboxDialogViewModel(sharedPrefsProviderProvider.get());
  }
}
