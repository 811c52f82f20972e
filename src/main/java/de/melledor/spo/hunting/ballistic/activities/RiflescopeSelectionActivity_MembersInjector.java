/*
 * Dagger members injector for RiflescopeSelectionActivity. injectMembers takes a view model from
 * its provider and hands it to the static injectViewModel, which assigns the activity's field
 * directly.
 */
package de.melledor.spo.hunting.ballistic.activities;

import dagger.MembersInjector;

import de.melledor.spo.hunting.ballistic.activities.viewModels.RiflescopeSelectionViewModel;

import javax.inject.Provider;

public final class RiflescopeSelectionActivity_MembersInjector implements MembersInjector<RiflescopeSelectionActivity> {
    private final Provider<RiflescopeSelectionViewModel> viewModelProvider;

    public RiflescopeSelectionActivity_MembersInjector(
            Provider<RiflescopeSelectionViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<RiflescopeSelectionActivity> create(
            Provider<RiflescopeSelectionViewModel> viewModelProvider) {
        return new RiflescopeSelectionActivity_MembersInjector(viewModelProvider);
    }

    @Override
    public void injectMembers(RiflescopeSelectionActivity instance) {
        // The provider is queried on every injection, so whether the view model is shared or new
        // depends on the provider's binding.
        injectViewModel(instance, viewModelProvider.get());
    }

    public static void injectViewModel(RiflescopeSelectionActivity instance,
            RiflescopeSelectionViewModel viewModel) {
        // A direct write from the same package, so the field must be visible there.
        instance.viewModel = viewModel;
    }
}
