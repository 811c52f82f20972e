/*
 * Dagger factory that creates a BallisticCoefficientEditViewModel on each get call, resolving the
 * global settings and the calculator constants from their providers at that time. Nothing is
 * cached, so every call yields a new view model with its own bindings and commands.
 */
package de.melledor.spo.hunting.ballistic.viewmodels;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings;

import at.melledor.ballistik_czso.shared.dagger.interfaces.IBallisticCalculatorConstants;

import javax.inject.Provider;

public final class BallisticCoefficientEditViewModel_Factory implements Factory {
    public final Provider<IGlobalSettings> iGlobalSettingsProvider;

    public final Provider<IBallisticCalculatorConstants> iBallisticCalculatorConstantsProvider;

    public BallisticCoefficientEditViewModel_Factory(
            Provider<IGlobalSettings> iGlobalSettingsProvider,
            Provider<IBallisticCalculatorConstants> iBallisticCalculatorConstantsProvider) {
        this.iGlobalSettingsProvider = iGlobalSettingsProvider;
        this.iBallisticCalculatorConstantsProvider = iBallisticCalculatorConstantsProvider;
    }

    @Override
    public final Object get() {
        // The view model constructor uses the constants only to set the input ranges and does not
        // keep them.
        return new BallisticCoefficientEditViewModel(
                iGlobalSettingsProvider.get(),
                iBallisticCalculatorConstantsProvider.get());
    }
}
