/*
 * Sets up a CPVictoryUsageDataFragment with its view model, navigator and a FileShareHelper. The
 * constructor keeps one provider per dependency. injectMembers draws one value from each, in the
 * order view model, navigator, share helper, and stores it in the fragment through the static
 * setter of the same name.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.victory.datausage;

import dagger.MembersInjector;

import de.melledor.spo.hunting.connectivity.navigators.overview.victory.datausage.ICPVictoryUsageDataNavigator;
import de.melledor.spo.hunting.connectivity.viewModels.overview.victory.datausage.CPVictoryUsageDataViewModel;
import de.melledor.spo.hunting.shared.helpers.FileShareHelper;

import javax.inject.Provider;

public final class CPVictoryUsageDataFragment_MembersInjector implements MembersInjector<CPVictoryUsageDataFragment> {
  private final Provider<CPVictoryUsageDataViewModel> viewModelProvider;

  private final Provider<ICPVictoryUsageDataNavigator> navigatorProvider;

  /**
   * Source of the FileShareHelper that is written into the fragment's shareHelper field.
   */
  private final Provider<FileShareHelper> shareHelperProvider;

  public CPVictoryUsageDataFragment_MembersInjector(
      Provider<CPVictoryUsageDataViewModel> viewModelProvider,
      Provider<ICPVictoryUsageDataNavigator> navigatorProvider,
      Provider<FileShareHelper> shareHelperProvider) {
    this.viewModelProvider = viewModelProvider;
    this.navigatorProvider = navigatorProvider;
    this.shareHelperProvider = shareHelperProvider;
  }

  public static MembersInjector<CPVictoryUsageDataFragment> create(
      Provider<CPVictoryUsageDataViewModel> viewModelProvider,
      Provider<ICPVictoryUsageDataNavigator> navigatorProvider,
      Provider<FileShareHelper> shareHelperProvider) {
    return new CPVictoryUsageDataFragment_MembersInjector(
        viewModelProvider,
        navigatorProvider,
        shareHelperProvider);
  }

  @Override
  public void injectMembers(CPVictoryUsageDataFragment instance) {
    // A provider that throws ends the sequence, so any field after it stays as it was.
    injectViewModel(instance, viewModelProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectShareHelper(instance, shareHelperProvider.get());
  }

  public static void injectViewModel(CPVictoryUsageDataFragment instance,
      CPVictoryUsageDataViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectNavigator(CPVictoryUsageDataFragment instance,
      ICPVictoryUsageDataNavigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * Writes the field directly, which requires shareHelper to be visible from this package. It can
   * also be called by itself to swap in a different helper.
   */
  public static void injectShareHelper(CPVictoryUsageDataFragment instance,
      FileShareHelper shareHelper) {
    instance.shareHelper = shareHelper;
  }
}
