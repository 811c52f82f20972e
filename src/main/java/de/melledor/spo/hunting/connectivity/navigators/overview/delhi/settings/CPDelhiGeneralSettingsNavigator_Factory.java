/*
 * Dagger Factory for CPDelhiGeneralSettingsNavigator. Besides the overview root navigator and the
 * general settings fragment, it supplies a calibration shared-preferences provider, so the
 * navigator can consult stored calibration dialog state. get() builds the navigator from all
 * three.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.delhi.settings;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.settings.CPDelhiGeneralSettingsFragment;
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.ICPOverviewDelhiRootNavigator;
import de.melledor.spo.hunting.connectivity.providers.ICPDelhiGeneralSettingsCalibrationSharedPrefsProvider;

import javax.inject.Provider;

public final class CPDelhiGeneralSettingsNavigator_Factory
        implements Factory<CPDelhiGeneralSettingsNavigator> {
    public final Provider<ICPOverviewDelhiRootNavigator> rootProvider;

    public final Provider<CPDelhiGeneralSettingsFragment> fragmentProvider;

    public final Provider<ICPDelhiGeneralSettingsCalibrationSharedPrefsProvider> calibrationDialogSharedPrefsProvider;

    public CPDelhiGeneralSettingsNavigator_Factory(
            Provider<ICPOverviewDelhiRootNavigator> rootProvider,
            Provider<CPDelhiGeneralSettingsFragment> fragmentProvider,
            Provider<ICPDelhiGeneralSettingsCalibrationSharedPrefsProvider> calibrationDialogSharedPrefsProvider) {
        this.rootProvider = rootProvider;
        this.fragmentProvider = fragmentProvider;
        this.calibrationDialogSharedPrefsProvider = calibrationDialogSharedPrefsProvider;
    }

    /**
     * All three providers are queried on every call, in the order root, fragment, then calibration
     * prefs provider, and a new navigator is returned each time; no instance is kept.
     */
    @Override
    public CPDelhiGeneralSettingsNavigator get() {
        return new CPDelhiGeneralSettingsNavigator(
                rootProvider.get(),
                fragmentProvider.get(),
                calibrationDialogSharedPrefsProvider.get());
    }
}
