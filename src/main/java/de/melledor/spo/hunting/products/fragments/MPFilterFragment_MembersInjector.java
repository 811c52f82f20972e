/*
 * Fills the view model and navigator fields of an MPFilterFragment. Both providers are captured at
 * construction, and injectMembers pulls one value from each in a fixed order. The static inject
 * methods do the actual field writes, so other code can set a single field without building an
 * injector.
 */
package de.melledor.spo.hunting.products.fragments;

import dagger.MembersInjector;

import de.melledor.spo.hunting.products.navigation.IMyProductsFilterNavigator;
import de.melledor.spo.hunting.products.viewModels.MPFilterViewModel;

import javax.inject.Provider;

public final class MPFilterFragment_MembersInjector implements MembersInjector<MPFilterFragment> {
  private final Provider<MPFilterViewModel> viewModelProvider;

  private final Provider<IMyProductsFilterNavigator> navigatorProvider;

  public MPFilterFragment_MembersInjector(
      Provider<MPFilterViewModel> viewModelProvider,
      Provider<IMyProductsFilterNavigator> navigatorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<MPFilterFragment> create(
      Provider<MPFilterViewModel> viewModelProvider,
      Provider<IMyProductsFilterNavigator> navigatorProvider) {
    return new MPFilterFragment_MembersInjector(viewModelProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(MPFilterFragment instance) {
    // Each call asks the provider again, so injecting the same fragment twice may assign a
    // different view model if that binding is unscoped.
    injectViewModel(instance, viewModelProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectViewModel(MPFilterFragment instance, MPFilterViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectNavigator(MPFilterFragment instance,
      IMyProductsFilterNavigator navigator) {
    instance.navigator = navigator;
  }
}
