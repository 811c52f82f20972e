/*
 * Gives CheckboxDialogFragment its view model for Dagger. injectMembers takes one instance from
 * the provider on each call and writes it into the fragment's viewModel field through
 * injectViewModel. injectViewModel can also be called directly with a ready view model.
 */
package de.melledor.spo.hunting.shared.dialogs;

import dagger.MembersInjector;

import de.melledor.spo.hunting.shared.dialogs.viewmodels.CheckboxDialogViewModel;

import javax.inject.Provider;

public final class CheckboxDialogFragment_MembersInjector implements MembersInjector<CheckboxDialogFragment> {
    /**
     * Queried on each injectMembers call rather than at construction, so the provider's scoping
     * decides whether fragments share a view model.
     */
    private final Provider<CheckboxDialogViewModel> viewModelProvider;

    public CheckboxDialogFragment_MembersInjector(
            Provider<CheckboxDialogViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<CheckboxDialogFragment> create(
            Provider<CheckboxDialogViewModel> viewModelProvider) {
        return new CheckboxDialogFragment_MembersInjector(viewModelProvider);
    }

    @Override
    public void injectMembers(CheckboxDialogFragment instance) {
        injectViewModel(instance, viewModelProvider.get());
    }

    public static void injectViewModel(CheckboxDialogFragment instance,
            CheckboxDialogViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
