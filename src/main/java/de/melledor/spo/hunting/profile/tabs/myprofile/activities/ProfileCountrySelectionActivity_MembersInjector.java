/*
 * Supplies a ProfileCountrySelectionViewModel to a ProfileCountrySelectionActivity. Create builds
 * the injector from a single provider. InjectMembers fetches a view model and assigns it through
 * injectViewModel, which writes the activity field directly and so needs that field to be
 * accessible from this package.
 */
package de.melledor.spo.hunting.profile.tabs.myprofile.activities;

import dagger.MembersInjector;

import de.melledor.spo.hunting.profile.tabs.myprofile.activities.viewmodels.ProfileCountrySelectionViewModel;

import javax.inject.Provider;

public final class ProfileCountrySelectionActivity_MembersInjector implements MembersInjector<ProfileCountrySelectionActivity> {
    private final Provider<ProfileCountrySelectionViewModel> viewModelProvider;

    public ProfileCountrySelectionActivity_MembersInjector(
            Provider<ProfileCountrySelectionViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<ProfileCountrySelectionActivity> create(
            Provider<ProfileCountrySelectionViewModel> viewModelProvider) {
        return new ProfileCountrySelectionActivity_MembersInjector(viewModelProvider);
    }

    @Override
    public void injectMembers(ProfileCountrySelectionActivity instance) {
        // The provider is asked on every call, so injecting twice can replace the view model with
        // a different object.
        injectViewModel(instance, viewModelProvider.get());
    }

    public static void injectViewModel(ProfileCountrySelectionActivity instance,
            ProfileCountrySelectionViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
