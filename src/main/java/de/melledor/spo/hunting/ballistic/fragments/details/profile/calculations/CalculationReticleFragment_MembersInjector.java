/*
 * Fills the three injected fields of the reticle fragment from Dagger providers. An instance built
 * by create holds one provider per field. injectMembers asks each provider for a value and assigns
 * it through the matching static injector, in the order view model, ballistic data provider,
 * analytics provider. The static methods each assign a single field and can be used without an
 * injector instance.
 */
package de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations;

import dagger.MembersInjector;

import de.melledor.spo.hunting.ballistic.viewmodels.calculations.BallisticReticleCalculationViewModel;
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider;
import de.melledor.spo.hunting.shared.dagger.interfaces.IBallisticDataProvider;

import javax.inject.Provider;

public final class CalculationReticleFragment_MembersInjector implements MembersInjector<CalculationReticleFragment> {
    /**
     * Providers are stored rather than values, so each injectMembers call asks them again; whether
     * that yields new objects depends on how each binding is scoped.
     */
    private final Provider<BallisticReticleCalculationViewModel> viewModelProvider;

    private final Provider<IBallisticDataProvider> ballisticDataProviderProvider;

    private final Provider<IAnalyticsProvider> analyticsProviderProvider;

    public CalculationReticleFragment_MembersInjector(
            Provider<BallisticReticleCalculationViewModel> viewModelProvider,
            Provider<IBallisticDataProvider> ballisticDataProviderProvider,
            Provider<IAnalyticsProvider> analyticsProviderProvider) {
        this.viewModelProvider = viewModelProvider;
        this.ballisticDataProviderProvider = ballisticDataProviderProvider;
        this.analyticsProviderProvider = analyticsProviderProvider;
    }

    /**
     * Equivalent to calling the constructor with the same three providers.
     */
    public static MembersInjector<CalculationReticleFragment> create(
            Provider<BallisticReticleCalculationViewModel> viewModelProvider,
            Provider<IBallisticDataProvider> ballisticDataProviderProvider,
            Provider<IAnalyticsProvider> analyticsProviderProvider) {
        return new CalculationReticleFragment_MembersInjector(
                viewModelProvider,
                ballisticDataProviderProvider,
                analyticsProviderProvider);
    }

    @Override
    public void injectMembers(CalculationReticleFragment instance) {
        injectViewModel(instance, viewModelProvider.get());
        injectBallisticDataProvider(instance, ballisticDataProviderProvider.get());
        injectAnalyticsProvider(instance, analyticsProviderProvider.get());
    }

    public static void injectViewModel(CalculationReticleFragment instance,
            BallisticReticleCalculationViewModel viewModel) {
        // Direct assignment needs the field to be visible from this class, so the fragment's
        // injected fields must not be made private.
        instance.viewModel = viewModel;
    }

    public static void injectBallisticDataProvider(CalculationReticleFragment instance,
            IBallisticDataProvider ballisticDataProvider) {
        instance.ballisticDataProvider = ballisticDataProvider;
    }

    public static void injectAnalyticsProvider(CalculationReticleFragment instance,
            IAnalyticsProvider analyticsProvider) {
        instance.analyticsProvider = analyticsProvider;
    }
}
