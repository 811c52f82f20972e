/*
 * Sets the viewModel field of a SpeciesSelectionActivity to a SpeciesViewModel taken from a
 * provider. injectMembers fetches it and injectViewModel performs the write.
 */
package de.melledor.spo.hunting.diary.activities;

import dagger.MembersInjector;

import de.melledor.spo.hunting.diary.activities.viewModel.SpeciesViewModel;

import javax.inject.Provider;

/**
 * Dagger members injector type for SpeciesSelectionActivity.
 */
public final class SpeciesSelectionActivity_MembersInjector implements MembersInjector<SpeciesSelectionActivity> {
  private final Provider<SpeciesViewModel> viewModelProvider;

  public SpeciesSelectionActivity_MembersInjector(Provider<SpeciesViewModel> viewModelProvider) {
    // Only stores the provider; nothing is fetched until injection.
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SpeciesSelectionActivity> create(
      Provider<SpeciesViewModel> viewModelProvider) {
    return new SpeciesSelectionActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(SpeciesSelectionActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(SpeciesSelectionActivity instance,
      SpeciesViewModel viewModel) {
    // Being static, it can do the same write with a view model supplied directly, bypassing the
    // provider.
    instance.viewModel = viewModel;
  }
}
