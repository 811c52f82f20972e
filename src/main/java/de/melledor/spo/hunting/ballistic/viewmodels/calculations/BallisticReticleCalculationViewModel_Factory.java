/*
 * Dagger factory for the reticle calculation view model. Each get call builds a new instance from
 * five providers: the settings, the calculator service, the data provider, the calculator
 * constants and the parent tabs view model.
 */
package de.melledor.spo.hunting.ballistic.viewmodels.calculations;

import dagger.internal.Factory;

import de.melledor.spo.hunting.ballistic.viewmodels.BallisticTabsViewModel;
import de.melledor.spo.hunting.shared.dagger.interfaces.IBallisticDataProvider;
import de.melledor.spo.hunting.shared.providers.settings.GlobalSettings;

import at.melledor.ballistik_czso.shared.dagger.interfaces.IBallisticCalculatorConstants;
import at.melledor.ballistik_czso.shared.dagger.interfaces.IBallisticCalculatorService;

import javax.inject.Provider;

public final class BallisticReticleCalculationViewModel_Factory
    implements Factory
{
    public final Provider<GlobalSettings> settingsProvider;

    public final Provider<IBallisticCalculatorService> calculatorServiceProvider;

    public final Provider<IBallisticDataProvider> dataProviderProvider;

    public final Provider<IBallisticCalculatorConstants> calculatorConstantsProvider;

    public final Provider<BallisticTabsViewModel> parentViewModelProvider;

    /**
     * The providers are only stored here, and none is queried until get runs, so building the
     * factory creates no dependency.
     */
    public BallisticReticleCalculationViewModel_Factory(
            Provider<GlobalSettings> settingsProvider,
            Provider<IBallisticCalculatorService> calculatorServiceProvider,
            Provider<IBallisticDataProvider> dataProviderProvider,
            Provider<IBallisticCalculatorConstants> calculatorConstantsProvider,
            Provider<BallisticTabsViewModel> parentViewModelProvider) {
        this.settingsProvider = settingsProvider;
        this.calculatorServiceProvider = calculatorServiceProvider;
        this.dataProviderProvider = dataProviderProvider;
        this.calculatorConstantsProvider = calculatorConstantsProvider;
        this.parentViewModelProvider = parentViewModelProvider;
    }

    @Override
    public final Object get() {
        // Arguments follow the order of the view model constructor. The parent tabs view model
        // supplied here is the one whose coefficient object the new view model shares as its zoom
        // factor.
        return new BallisticReticleCalculationViewModel(
                settingsProvider.get(),
                calculatorServiceProvider.get(),
                dataProviderProvider.get(),
                calculatorConstantsProvider.get(),
                parentViewModelProvider.get());
    }
}
