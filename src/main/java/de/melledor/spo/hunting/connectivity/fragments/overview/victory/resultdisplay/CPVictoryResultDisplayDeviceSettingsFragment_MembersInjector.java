/*
 * Supplies a CPVictoryResultDisplayDeviceSettingsFragment with a result-display navigator and view
 * model. injectMembers reads each stored provider once and passes the values to static setters,
 * which assign the fragment's navigator and viewModel fields.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.victory.resultdisplay;

import dagger.MembersInjector;

import de.melledor.spo.hunting.connectivity.navigators.overview.victory.resultdisplay.ICPVictoryResultDisplayNavigator;
import de.melledor.spo.hunting.connectivity.viewModels.overview.victory.resultdisplay.CPVictoryResultDisplayViewModel;

import javax.inject.Provider;

public final class CPVictoryResultDisplayDeviceSettingsFragment_MembersInjector implements MembersInjector<CPVictoryResultDisplayDeviceSettingsFragment> {
  private final Provider<ICPVictoryResultDisplayNavigator> navigatorProvider;

  private final Provider<CPVictoryResultDisplayViewModel> viewModelProvider;

  public CPVictoryResultDisplayDeviceSettingsFragment_MembersInjector(
      Provider<ICPVictoryResultDisplayNavigator> navigatorProvider,
      Provider<CPVictoryResultDisplayViewModel> viewModelProvider) {
    this.navigatorProvider = navigatorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Static entry point equivalent to the constructor; the argument order is navigator, then view
   * model.
   */
  public static MembersInjector<CPVictoryResultDisplayDeviceSettingsFragment> create(
      Provider<ICPVictoryResultDisplayNavigator> navigatorProvider,
      Provider<CPVictoryResultDisplayViewModel> viewModelProvider) {
    return new CPVictoryResultDisplayDeviceSettingsFragment_MembersInjector(
        navigatorProvider,
        viewModelProvider);
  }

  @Override
  public void injectMembers(CPVictoryResultDisplayDeviceSettingsFragment instance) {
    // Navigator goes first, so if its provider fails, the view model is not injected.
    injectNavigator(instance, navigatorProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectNavigator(CPVictoryResultDisplayDeviceSettingsFragment instance,
      ICPVictoryResultDisplayNavigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * A plain field assignment, so viewModel must stay non-private in the fragment. It can be used
   * without a provider to set the view model alone.
   */
  public static void injectViewModel(CPVictoryResultDisplayDeviceSettingsFragment instance,
      CPVictoryResultDisplayViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
