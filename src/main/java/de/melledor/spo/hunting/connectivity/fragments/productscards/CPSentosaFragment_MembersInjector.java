/*
 * Supplies a CPSentosaFragment with its view model and navigator. injectMembers takes one value
 * from each stored provider, view model first, and assigns it through the matching static setter.
 */
package de.melledor.spo.hunting.connectivity.fragments.productscards;

import dagger.MembersInjector;

import de.melledor.spo.hunting.connectivity.navigators.productscards.ICPSentosaNavigator;
import de.melledor.spo.hunting.connectivity.viewModels.productscards.CPSentosaViewModel;

import javax.inject.Provider;

public final class CPSentosaFragment_MembersInjector implements MembersInjector<CPSentosaFragment> {
  private final Provider<CPSentosaViewModel> viewModelProvider;

  private final Provider<ICPSentosaNavigator> navigatorProvider;

  public CPSentosaFragment_MembersInjector(
      Provider<CPSentosaViewModel> viewModelProvider,
      Provider<ICPSentosaNavigator> navigatorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<CPSentosaFragment> create(
      Provider<CPSentosaViewModel> viewModelProvider,
      Provider<ICPSentosaNavigator> navigatorProvider) {
    // Static shortcut for the constructor that keeps the order view model, navigator.
    return new CPSentosaFragment_MembersInjector(viewModelProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(CPSentosaFragment instance) {
    // If the view model provider throws, the navigator is never written.
    injectViewModel(instance, viewModelProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Plain assignments, so both fields must stay visible within this package.
   */
  public static void injectViewModel(CPSentosaFragment instance, CPSentosaViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectNavigator(CPSentosaFragment instance, ICPSentosaNavigator navigator) {
    instance.navigator = navigator;
  }
}
