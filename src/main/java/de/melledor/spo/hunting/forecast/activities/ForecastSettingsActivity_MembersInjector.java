/*
 * Fills ForecastSettingsActivity's public viewModel field: injectMembers asks the provider for a
 * view model on each call and passes it to the static injectViewModel, which assigns it.
 */
package de.melledor.spo.hunting.forecast.activities;

import dagger.MembersInjector;

import de.melledor.spo.hunting.forecast.viewmodels.ForecastSettingsViewModel;

import javax.inject.Provider;

/**
 * Dagger members injector for ForecastSettingsActivity.
 */
public final class ForecastSettingsActivity_MembersInjector implements MembersInjector<ForecastSettingsActivity> {
    private final Provider<ForecastSettingsViewModel> viewModelProvider;

    public ForecastSettingsActivity_MembersInjector(
            Provider<ForecastSettingsViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<ForecastSettingsActivity> create(
            Provider<ForecastSettingsViewModel> viewModelProvider) {
        return new ForecastSettingsActivity_MembersInjector(viewModelProvider);
    }

    @Override
    public void injectMembers(ForecastSettingsActivity instance) {
        // The provider decides whether repeated injections share one view model or get new ones.
        injectViewModel(instance, viewModelProvider.get());
    }

    public static void injectViewModel(ForecastSettingsActivity instance,
            ForecastSettingsViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
