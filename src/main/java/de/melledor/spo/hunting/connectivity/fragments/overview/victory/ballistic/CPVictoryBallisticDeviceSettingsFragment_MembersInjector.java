/*
 * Gives a CPVictoryBallisticDeviceSettingsFragment its navigator and view model. The two providers
 * are stored once. Each injectMembers call asks both, navigator first, and writes the results into
 * the fragment through the static setters.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.victory.ballistic;

import dagger.MembersInjector;

import de.melledor.spo.hunting.connectivity.navigators.overview.victory.ballistic.ICPVictoryBallisticNavigator;
import de.melledor.spo.hunting.connectivity.viewModels.overview.victory.ballistic.CPVictoryBallisticViewModel;

import javax.inject.Provider;

public final class CPVictoryBallisticDeviceSettingsFragment_MembersInjector implements MembersInjector<CPVictoryBallisticDeviceSettingsFragment> {
  private final Provider<ICPVictoryBallisticNavigator> navigatorProvider;

  private final Provider<CPVictoryBallisticViewModel> viewModelProvider;

  public CPVictoryBallisticDeviceSettingsFragment_MembersInjector(
      Provider<ICPVictoryBallisticNavigator> navigatorProvider,
      Provider<CPVictoryBallisticViewModel> viewModelProvider) {
    this.navigatorProvider = navigatorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Returns a new injector on each call and adds nothing beyond the constructor.
   */
  public static MembersInjector<CPVictoryBallisticDeviceSettingsFragment> create(
      Provider<ICPVictoryBallisticNavigator> navigatorProvider,
      Provider<CPVictoryBallisticViewModel> viewModelProvider) {
    return new CPVictoryBallisticDeviceSettingsFragment_MembersInjector(
        navigatorProvider,
        viewModelProvider);
  }

  @Override
  public void injectMembers(CPVictoryBallisticDeviceSettingsFragment instance) {
    // If the navigator provider throws, viewModel is never set.
    injectNavigator(instance, navigatorProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Assigns directly to the fragment's field, which therefore cannot be private. The static form
   * allows one dependency to be set without a provider.
   */
  public static void injectNavigator(CPVictoryBallisticDeviceSettingsFragment instance,
      ICPVictoryBallisticNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectViewModel(CPVictoryBallisticDeviceSettingsFragment instance,
      CPVictoryBallisticViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
