/*
 * Dagger Factory for CPDelhiProfileSettingsNavigator. It takes the overview root navigator, the
 * profile settings fragment, and the same calibration shared-preferences provider type that the
 * general settings factory uses, so both navigators work against one calibration preferences
 * interface. get() builds the navigator from all three.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.delhi.settings;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.profile.CPDelhiProfileSettingsFragment;
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.ICPOverviewDelhiRootNavigator;
import de.melledor.spo.hunting.connectivity.providers.ICPDelhiGeneralSettingsCalibrationSharedPrefsProvider;

import javax.inject.Provider;

public final class CPDelhiProfileSettingsNavigator_Factory
        implements Factory<CPDelhiProfileSettingsNavigator> {
    public final Provider<ICPOverviewDelhiRootNavigator> rootProvider;

    public final Provider<CPDelhiProfileSettingsFragment> fragmentProvider;

    public final Provider<ICPDelhiGeneralSettingsCalibrationSharedPrefsProvider> calibrationDialogSharedPrefsProvider;

    public CPDelhiProfileSettingsNavigator_Factory(
            Provider<ICPOverviewDelhiRootNavigator> rootProvider,
            Provider<CPDelhiProfileSettingsFragment> fragmentProvider,
            Provider<ICPDelhiGeneralSettingsCalibrationSharedPrefsProvider> calibrationDialogSharedPrefsProvider) {
        this.rootProvider = rootProvider;
        this.fragmentProvider = fragmentProvider;
        this.calibrationDialogSharedPrefsProvider = calibrationDialogSharedPrefsProvider;
    }

    /**
     * Every call queries the three providers afresh, root first, then fragment, then calibration
     * prefs provider, and returns a new navigator instance.
     */
    @Override
    public CPDelhiProfileSettingsNavigator get() {
        return new CPDelhiProfileSettingsNavigator(
                rootProvider.get(),
                fragmentProvider.get(),
                calibrationDialogSharedPrefsProvider.get());
    }
}
