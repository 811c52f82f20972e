/*
 * Dagger members injector for BallisticGroupsForProfileActivity. injectMembers obtains a view
 * model from the provider and hands it to the static injectViewModel, which assigns the activity's
 * field directly.
 */
package de.melledor.spo.hunting.ballistic.activities;

import dagger.MembersInjector;

import de.melledor.spo.hunting.ballistic.activities.viewModels.BallisticGroupsForProfileViewModel;

import javax.inject.Provider;

public final class BallisticGroupsForProfileActivity_MembersInjector implements MembersInjector<BallisticGroupsForProfileActivity> {
    private final Provider<BallisticGroupsForProfileViewModel> viewModelProvider;

    public BallisticGroupsForProfileActivity_MembersInjector(
            Provider<BallisticGroupsForProfileViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<BallisticGroupsForProfileActivity> create(
            Provider<BallisticGroupsForProfileViewModel> viewModelProvider) {
        return new BallisticGroupsForProfileActivity_MembersInjector(viewModelProvider);
    }

    @Override
    public void injectMembers(BallisticGroupsForProfileActivity instance) {
        // The provider is queried again on each injection; whether repeated injections share one
        // view model depends on how the provider is bound.
        injectViewModel(instance, viewModelProvider.get());
    }

    public static void injectViewModel(BallisticGroupsForProfileActivity instance,
            BallisticGroupsForProfileViewModel viewModel) {
        // A direct field write from the same package, so the field must be non-private.
        instance.viewModel = viewModel;
    }
}
