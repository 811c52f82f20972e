/*
 * Dagger members injector for BallisticProfileSearchActivity. injectMembers asks the provider for
 * a view model and sets it through the static injectViewModel, which writes the activity's field
 * directly.
 */
package de.melledor.spo.hunting.ballistic.activities;

import dagger.MembersInjector;

import de.melledor.spo.hunting.ballistic.activities.viewModels.BallisticProfileSearchViewModel;

import javax.inject.Provider;

public final class BallisticProfileSearchActivity_MembersInjector implements MembersInjector<BallisticProfileSearchActivity> {
    private final Provider<BallisticProfileSearchViewModel> viewModelProvider;

    public BallisticProfileSearchActivity_MembersInjector(
            Provider<BallisticProfileSearchViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<BallisticProfileSearchActivity> create(
            Provider<BallisticProfileSearchViewModel> viewModelProvider) {
        return new BallisticProfileSearchActivity_MembersInjector(viewModelProvider);
    }

    @Override
    public void injectMembers(BallisticProfileSearchActivity instance) {
        // The provider is asked at each call, so the binding behind it decides whether a view
        // model is shared or created fresh.
        injectViewModel(instance, viewModelProvider.get());
    }

    public static void injectViewModel(BallisticProfileSearchActivity instance,
            BallisticProfileSearchViewModel viewModel) {
        // A plain field assignment from this package, so the activity's field is not private.
        instance.viewModel = viewModel;
    }
}
