/*
 * Dagger members injector for BallisticBulletSelectionActivity. injectMembers pulls a view model
 * from its provider and stores it through the static injectViewModel, which callers can also use
 * to set the field by hand.
 */
package de.melledor.spo.hunting.ballistic.activities;

import dagger.MembersInjector;

import de.melledor.spo.hunting.ballistic.activities.viewModels.BallisticBulletSelectionViewModel;

import javax.inject.Provider;

public final class BallisticBulletSelectionActivity_MembersInjector implements MembersInjector<BallisticBulletSelectionActivity> {
    private final Provider<BallisticBulletSelectionViewModel> viewModelProvider;

    public BallisticBulletSelectionActivity_MembersInjector(
            Provider<BallisticBulletSelectionViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<BallisticBulletSelectionActivity> create(
            Provider<BallisticBulletSelectionViewModel> viewModelProvider) {
        return new BallisticBulletSelectionActivity_MembersInjector(viewModelProvider);
    }

    @Override
    public void injectMembers(BallisticBulletSelectionActivity instance) {
        // The provider is queried on every injectMembers call; whether that yields a fresh or a
        // shared view model depends on the provider's binding.
        injectViewModel(instance, viewModelProvider.get());
    }

    public static void injectViewModel(BallisticBulletSelectionActivity instance,
            BallisticBulletSelectionViewModel viewModel) {
        // Writes the field directly, which requires it to be visible within this package.
        instance.viewModel = viewModel;
    }
}
