/*
 * Supplies a CPVictoryFragment with its view model and navigator. Each injectMembers call resolves
 * every stored provider once and assigns the results through static setters, view model first.
 */
package de.melledor.spo.hunting.connectivity.fragments.productscards;

import dagger.MembersInjector;

import de.melledor.spo.hunting.connectivity.navigators.productscards.ICPVictoryNavigator;
import de.melledor.spo.hunting.connectivity.viewModels.productscards.CPVictoryViewModel;

import javax.inject.Provider;

public final class CPVictoryFragment_MembersInjector implements MembersInjector<CPVictoryFragment> {
  private final Provider<CPVictoryViewModel> viewModelProvider;

  private final Provider<ICPVictoryNavigator> navigatorProvider;

  public CPVictoryFragment_MembersInjector(
      Provider<CPVictoryViewModel> viewModelProvider,
      Provider<ICPVictoryNavigator> navigatorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<CPVictoryFragment> create(
      Provider<CPVictoryViewModel> viewModelProvider,
      Provider<ICPVictoryNavigator> navigatorProvider) {
    // Returns a new injector around the given providers, in constructor order.
    return new CPVictoryFragment_MembersInjector(viewModelProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(CPVictoryFragment instance) {
    // A failing view model provider leaves the navigator unassigned.
    injectViewModel(instance, viewModelProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Writes directly into the fragment, so its viewModel and navigator fields must be reachable
   * from this package.
   */
  public static void injectViewModel(CPVictoryFragment instance, CPVictoryViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectNavigator(CPVictoryFragment instance, ICPVictoryNavigator navigator) {
    instance.navigator = navigator;
  }
}
