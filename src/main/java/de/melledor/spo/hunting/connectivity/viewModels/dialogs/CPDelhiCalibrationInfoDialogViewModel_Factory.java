/*
 * Dagger factory that builds a new CPDelhiCalibrationInfoDialogViewModel on each get and hands it
 * the Delhi general-settings calibration shared-prefs provider taken from
 * sharedPrefsProviderProvider.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.providers.CPDelhiGeneralSettingsCalibrationSharedPrefsProvider;

import javax.inject.Provider;

public final class CPDelhiCalibrationInfoDialogViewModel_Factory implements Factory {
   public final Provider<CPDelhiGeneralSettingsCalibrationSharedPrefsProvider> sharedPrefsProviderProvider;

   public CPDelhiCalibrationInfoDialogViewModel_Factory(
         Provider<CPDelhiGeneralSettingsCalibrationSharedPrefsProvider> sharedPrefsProviderProvider) {
      this.sharedPrefsProviderProvider = sharedPrefsProviderProvider;
   }

   @Override
   public final Object get() {
      // The provider is read here rather than at construction, so resolution waits until a view
      // model is requested.
      return new CPDelhiCalibrationInfoDialogViewModel(sharedPrefsProviderProvider.get());
   }
}
