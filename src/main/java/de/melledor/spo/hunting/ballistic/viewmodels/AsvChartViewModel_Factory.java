/*
 * Dagger factory that builds a new AsvChartViewModel on each get call, taking the global settings
 * from the provider at that moment.
 */
package de.melledor.spo.hunting.ballistic.viewmodels;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings;

import javax.inject.Provider;

public final class AsvChartViewModel_Factory implements Factory {
    public final Provider<IGlobalSettings> iGlobalSettingsProvider;

    public AsvChartViewModel_Factory(Provider<IGlobalSettings> iGlobalSettingsProvider) {
        this.iGlobalSettingsProvider = iGlobalSettingsProvider;
    }

    @Override
    public final Object get() {
        return new AsvChartViewModel(iGlobalSettingsProvider.get());
    }
}
