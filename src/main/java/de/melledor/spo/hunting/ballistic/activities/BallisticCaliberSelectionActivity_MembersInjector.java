/*
 * Dagger members injector for BallisticCaliberSelectionActivity. Each injectMembers call asks the
 * provider for a view model and sets it through the static injectViewModel, which writes the
 * activity's field directly.
 */
package de.melledor.spo.hunting.ballistic.activities;

import dagger.MembersInjector;

import de.melledor.spo.hunting.ballistic.activities.viewModels.BallisticCaliberSelectionViewModel;

import javax.inject.Provider;

public final class BallisticCaliberSelectionActivity_MembersInjector implements MembersInjector<BallisticCaliberSelectionActivity> {
    private final Provider<BallisticCaliberSelectionViewModel> viewModelProvider;

    public BallisticCaliberSelectionActivity_MembersInjector(
            Provider<BallisticCaliberSelectionViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<BallisticCaliberSelectionActivity> create(
            Provider<BallisticCaliberSelectionViewModel> viewModelProvider) {
        return new BallisticCaliberSelectionActivity_MembersInjector(viewModelProvider);
    }

    @Override
    public void injectMembers(BallisticCaliberSelectionActivity instance) {
        // The view model is fetched at injection time, not at construction, so the provider's
        // binding decides whether each activity gets a new instance.
        injectViewModel(instance, viewModelProvider.get());
    }

    public static void injectViewModel(BallisticCaliberSelectionActivity instance,
            BallisticCaliberSelectionViewModel viewModel) {
        // A plain field assignment, which only works because the field is not private.
        instance.viewModel = viewModel;
    }
}
