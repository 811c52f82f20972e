/*
 * Dagger factory that builds a new BallisticASVCalculationViewModel on each get call from the
 * global settings and the ballistic calculator service.
 */
package de.melledor.spo.hunting.ballistic.viewmodels.calculations;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.providers.settings.GlobalSettings;

import at.melledor.ballistik_czso.shared.dagger.interfaces.IBallisticCalculatorService;

import javax.inject.Provider;

public final class BallisticASVCalculationViewModel_Factory
    implements Factory
{
    public final Provider<GlobalSettings> globalSettingsProvider;

    public final Provider<IBallisticCalculatorService> calculatorServiceProvider;

    public BallisticASVCalculationViewModel_Factory(
            Provider<GlobalSettings> globalSettingsProvider,
            Provider<IBallisticCalculatorService> calculatorServiceProvider) {
        this.globalSettingsProvider = globalSettingsProvider;
        this.calculatorServiceProvider = calculatorServiceProvider;
    }

    @Override
    public final Object get() {
        // The view model is not cached, and every call asks both providers again. Whether
        // instances are shared therefore depends only on how those providers are scoped.
        return new BallisticASVCalculationViewModel(
                globalSettingsProvider.get(),
                calculatorServiceProvider.get());
    }
}
