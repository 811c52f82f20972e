/*
 * Dagger members injector that fills the view model field of BallisticBrandSelectionActivity.
 * injectMembers takes a view model from the provider and passes it to the static injectViewModel,
 * which writes the field directly.
 */
package de.melledor.spo.hunting.ballistic.activities;

import dagger.MembersInjector;

import de.melledor.spo.hunting.ballistic.activities.viewModels.BallisticBrandSelectionViewModel;

import javax.inject.Provider;

public final class BallisticBrandSelectionActivity_MembersInjector implements MembersInjector<BallisticBrandSelectionActivity> {
    private final Provider<BallisticBrandSelectionViewModel> viewModelProvider;

    public BallisticBrandSelectionActivity_MembersInjector(
            Provider<BallisticBrandSelectionViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<BallisticBrandSelectionActivity> create(
            Provider<BallisticBrandSelectionViewModel> viewModelProvider) {
        return new BallisticBrandSelectionActivity_MembersInjector(viewModelProvider);
    }

    @Override
    public void injectMembers(BallisticBrandSelectionActivity instance) {
        // The provider is asked at every injection, so whether the activity gets a new view model
        // or a shared one depends on how that provider is bound.
        injectViewModel(instance, viewModelProvider.get());
    }

    public static void injectViewModel(BallisticBrandSelectionActivity instance,
            BallisticBrandSelectionViewModel viewModel) {
        // A direct field write from the same package, so the activity's field cannot be private.
        instance.viewModel = viewModel;
    }
}
