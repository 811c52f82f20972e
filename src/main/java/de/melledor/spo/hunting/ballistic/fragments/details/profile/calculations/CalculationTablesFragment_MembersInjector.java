/*
 * Fills the view model and analytics fields of the tables fragment from two Dagger providers.
 * injectMembers reads each provider once per call and assigns the results through the static
 * injectors, with the view model first.
 */
package de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations;

import dagger.MembersInjector;

import de.melledor.spo.hunting.ballistic.viewmodels.calculations.BallisticCalculationTablesViewModel;
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider;

import javax.inject.Provider;

public final class CalculationTablesFragment_MembersInjector implements MembersInjector<CalculationTablesFragment> {
    /**
     * A provider is kept per field rather than a value, so each injection asks for the value again
     * at that moment.
     */
    private final Provider<BallisticCalculationTablesViewModel> viewModelProvider;

    private final Provider<IAnalyticsProvider> analyticsProviderProvider;

    public CalculationTablesFragment_MembersInjector(
            Provider<BallisticCalculationTablesViewModel> viewModelProvider,
            Provider<IAnalyticsProvider> analyticsProviderProvider) {
        this.viewModelProvider = viewModelProvider;
        this.analyticsProviderProvider = analyticsProviderProvider;
    }

    /**
     * Equivalent to calling the constructor with the same two providers.
     */
    public static MembersInjector<CalculationTablesFragment> create(
            Provider<BallisticCalculationTablesViewModel> viewModelProvider,
            Provider<IAnalyticsProvider> analyticsProviderProvider) {
        return new CalculationTablesFragment_MembersInjector(
                viewModelProvider,
                analyticsProviderProvider);
    }

    @Override
    public void injectMembers(CalculationTablesFragment instance) {
        injectViewModel(instance, viewModelProvider.get());
        injectAnalyticsProvider(instance, analyticsProviderProvider.get());
    }

    /**
     * The fields are set directly, so they must stay visible to this class; renaming them or
     * making them private breaks injection.
     */
    public static void injectViewModel(CalculationTablesFragment instance,
            BallisticCalculationTablesViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectAnalyticsProvider(CalculationTablesFragment instance,
            IAnalyticsProvider analyticsProvider) {
        instance.analyticsProvider = analyticsProvider;
    }
}
