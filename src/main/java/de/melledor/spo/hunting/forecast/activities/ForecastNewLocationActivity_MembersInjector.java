/*
 * Fills ForecastNewLocationActivity's public viewModel field: injectMembers asks the provider for
 * a view model on each call and passes it to the static injectViewModel, which assigns it.
 */
package de.melledor.spo.hunting.forecast.activities;

import dagger.MembersInjector;

import de.melledor.spo.hunting.forecast.viewmodels.NewLocationViewModel;

import javax.inject.Provider;

/**
 * Dagger members injector for ForecastNewLocationActivity.
 */
public final class ForecastNewLocationActivity_MembersInjector implements MembersInjector<ForecastNewLocationActivity> {
    private final Provider<NewLocationViewModel> viewModelProvider;

    public ForecastNewLocationActivity_MembersInjector(
            Provider<NewLocationViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<ForecastNewLocationActivity> create(
            Provider<NewLocationViewModel> viewModelProvider) {
        return new ForecastNewLocationActivity_MembersInjector(viewModelProvider);
    }

    @Override
    public void injectMembers(ForecastNewLocationActivity instance) {
        // The provider decides whether repeated injections share one view model or get new ones.
        injectViewModel(instance, viewModelProvider.get());
    }

    public static void injectViewModel(ForecastNewLocationActivity instance,
            NewLocationViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
