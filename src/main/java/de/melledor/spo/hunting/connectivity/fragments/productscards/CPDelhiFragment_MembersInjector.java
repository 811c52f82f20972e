/*
 * Gives a CPDelhiFragment its navigator and view model. injectMembers asks each stored provider
 * once, navigator before view model, and assigns the results through the static setters.
 */
package de.melledor.spo.hunting.connectivity.fragments.productscards;

import dagger.MembersInjector;

import de.melledor.spo.hunting.connectivity.navigators.productscards.ICPDelhiNavigator;
import de.melledor.spo.hunting.connectivity.viewModels.productscards.CPDelhiViewModel;

import javax.inject.Provider;

public final class CPDelhiFragment_MembersInjector implements MembersInjector<CPDelhiFragment> {
  private final Provider<ICPDelhiNavigator> navigatorProvider;

  private final Provider<CPDelhiViewModel> viewModelProvider;

  public CPDelhiFragment_MembersInjector(
      Provider<ICPDelhiNavigator> navigatorProvider,
      Provider<CPDelhiViewModel> viewModelProvider) {
    this.navigatorProvider = navigatorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<CPDelhiFragment> create(
      Provider<ICPDelhiNavigator> navigatorProvider,
      Provider<CPDelhiViewModel> viewModelProvider) {
    // Creates a new injector around the two providers on each call.
    return new CPDelhiFragment_MembersInjector(navigatorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(CPDelhiFragment instance) {
    // A throw from the navigator provider leaves viewModel unset.
    injectNavigator(instance, navigatorProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Writes fields directly, so the fragment's navigator and viewModel must stay reachable from
   * this package.
   */
  public static void injectNavigator(CPDelhiFragment instance, ICPDelhiNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectViewModel(CPDelhiFragment instance, CPDelhiViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
