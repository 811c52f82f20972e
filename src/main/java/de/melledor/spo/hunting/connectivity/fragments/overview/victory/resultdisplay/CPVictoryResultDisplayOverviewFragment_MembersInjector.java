/*
 * Provides a CPVictoryResultDisplayOverviewFragment with the same navigator and view model types
 * that the result-display settings injector uses. The providers are fixed at construction. Each
 * injectMembers call resolves both and stores them in the fragment through static setters.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.victory.resultdisplay;

import dagger.MembersInjector;

import de.melledor.spo.hunting.connectivity.navigators.overview.victory.resultdisplay.ICPVictoryResultDisplayNavigator;
import de.melledor.spo.hunting.connectivity.viewModels.overview.victory.resultdisplay.CPVictoryResultDisplayViewModel;

import javax.inject.Provider;

public final class CPVictoryResultDisplayOverviewFragment_MembersInjector implements MembersInjector<CPVictoryResultDisplayOverviewFragment> {
  private final Provider<ICPVictoryResultDisplayNavigator> navigatorProvider;

  private final Provider<CPVictoryResultDisplayViewModel> viewModelProvider;

  public CPVictoryResultDisplayOverviewFragment_MembersInjector(
      Provider<ICPVictoryResultDisplayNavigator> navigatorProvider,
      Provider<CPVictoryResultDisplayViewModel> viewModelProvider) {
    this.navigatorProvider = navigatorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Wraps the constructor with no extra logic.
   */
  public static MembersInjector<CPVictoryResultDisplayOverviewFragment> create(
      Provider<ICPVictoryResultDisplayNavigator> navigatorProvider,
      Provider<CPVictoryResultDisplayViewModel> viewModelProvider) {
    return new CPVictoryResultDisplayOverviewFragment_MembersInjector(
        navigatorProvider,
        viewModelProvider);
  }

  @Override
  public void injectMembers(CPVictoryResultDisplayOverviewFragment instance) {
    // Runs navigator, then view model; an exception from the first provider skips the second
    // write.
    injectNavigator(instance, navigatorProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Assigns the fragment's navigator field directly, so that field must be accessible inside this
   * package.
   */
  public static void injectNavigator(CPVictoryResultDisplayOverviewFragment instance,
      ICPVictoryResultDisplayNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectViewModel(CPVictoryResultDisplayOverviewFragment instance,
      CPVictoryResultDisplayViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
