/*
 * Injects the single view model field of a DashboardSettingsFragment. injectMembers takes a value
 * from the provider and writes it through the static setter, which can also be called directly
 * with a ready value.
 */
package de.melledor.spo.hunting.dashboard.fragments;

import dagger.MembersInjector;

import de.melledor.spo.hunting.dashboard.viewmodels.DashboardSettingsViewModel;

import javax.inject.Provider;

public final class DashboardSettingsFragment_MembersInjector
        implements MembersInjector<DashboardSettingsFragment> {
  private final Provider<DashboardSettingsViewModel> viewModelProvider;

  public DashboardSettingsFragment_MembersInjector(
      Provider<DashboardSettingsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<DashboardSettingsFragment> create(
      Provider<DashboardSettingsViewModel> viewModelProvider) {
    return new DashboardSettingsFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(DashboardSettingsFragment instance) {
    // Must run before the fragment reads viewModel; until then the field holds its default.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(DashboardSettingsFragment instance,
      DashboardSettingsViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
