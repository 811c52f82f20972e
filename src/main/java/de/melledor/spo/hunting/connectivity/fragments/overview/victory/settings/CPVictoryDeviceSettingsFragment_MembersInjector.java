/*
 * Injects a CPVictoryDeviceSettingsFragment with its view model and settings navigator. Here the
 * view model comes first in the constructor, in create and in injectMembers. Each injectMembers
 * call resolves the two stored providers once and assigns the results through the static setters.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.victory.settings;

import dagger.MembersInjector;

import de.melledor.spo.hunting.connectivity.navigators.overview.victory.settings.ICPVictoryDeviceSettingsNavigator;
import de.melledor.spo.hunting.connectivity.viewModels.overview.victory.settings.CPVictoryDeviceSettingsViewModel;

import javax.inject.Provider;

public final class CPVictoryDeviceSettingsFragment_MembersInjector implements MembersInjector<CPVictoryDeviceSettingsFragment> {
  private final Provider<CPVictoryDeviceSettingsViewModel> viewModelProvider;

  private final Provider<ICPVictoryDeviceSettingsNavigator> navigatorProvider;

  public CPVictoryDeviceSettingsFragment_MembersInjector(
      Provider<CPVictoryDeviceSettingsViewModel> viewModelProvider,
      Provider<ICPVictoryDeviceSettingsNavigator> navigatorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Static alternative to the constructor, with the same order: view model, then navigator.
   */
  public static MembersInjector<CPVictoryDeviceSettingsFragment> create(
      Provider<CPVictoryDeviceSettingsViewModel> viewModelProvider,
      Provider<ICPVictoryDeviceSettingsNavigator> navigatorProvider) {
    return new CPVictoryDeviceSettingsFragment_MembersInjector(
        viewModelProvider,
        navigatorProvider);
  }

  @Override
  public void injectMembers(CPVictoryDeviceSettingsFragment instance) {
    // If the view model provider throws, the navigator is left unassigned.
    injectViewModel(instance, viewModelProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectViewModel(CPVictoryDeviceSettingsFragment instance,
      CPVictoryDeviceSettingsViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * Writes the field directly, so navigator must not be private in the fragment. Calling it alone
   * sets just the navigator.
   */
  public static void injectNavigator(CPVictoryDeviceSettingsFragment instance,
      ICPVictoryDeviceSettingsNavigator navigator) {
    instance.navigator = navigator;
  }
}
