/*
 * Injects a CPVictoryBallisticOverviewFragment with the same two dependency types as the ballistic
 * settings injector: ICPVictoryBallisticNavigator and CPVictoryBallisticViewModel. injectMembers
 * obtains one value from each stored provider and assigns it through a static setter, navigator
 * before view model.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.victory.ballistic;

import dagger.MembersInjector;

import de.melledor.spo.hunting.connectivity.navigators.overview.victory.ballistic.ICPVictoryBallisticNavigator;
import de.melledor.spo.hunting.connectivity.viewModels.overview.victory.ballistic.CPVictoryBallisticViewModel;

import javax.inject.Provider;

public final class CPVictoryBallisticOverviewFragment_MembersInjector implements MembersInjector<CPVictoryBallisticOverviewFragment> {
  private final Provider<ICPVictoryBallisticNavigator> navigatorProvider;

  private final Provider<CPVictoryBallisticViewModel> viewModelProvider;

  public CPVictoryBallisticOverviewFragment_MembersInjector(
      Provider<ICPVictoryBallisticNavigator> navigatorProvider,
      Provider<CPVictoryBallisticViewModel> viewModelProvider) {
    this.navigatorProvider = navigatorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Thin static wrapper over the constructor.
   */
  public static MembersInjector<CPVictoryBallisticOverviewFragment> create(
      Provider<ICPVictoryBallisticNavigator> navigatorProvider,
      Provider<CPVictoryBallisticViewModel> viewModelProvider) {
    return new CPVictoryBallisticOverviewFragment_MembersInjector(
        navigatorProvider,
        viewModelProvider);
  }

  @Override
  public void injectMembers(CPVictoryBallisticOverviewFragment instance) {
    // The writes run in sequence, so a failure in the navigator provider leaves the view model
    // unset.
    injectNavigator(instance, navigatorProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectNavigator(CPVictoryBallisticOverviewFragment instance,
      ICPVictoryBallisticNavigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * Assigns the field directly, so viewModel must stay non-private in the fragment, which lives in
   * this package, or this line stops compiling.
   */
  public static void injectViewModel(CPVictoryBallisticOverviewFragment instance,
      CPVictoryBallisticViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
