/*
 * Fills the view model and navigator fields of a SelteRiaMapFragment from Dagger providers. Both
 * are fetched on every injectMembers call, and static setters exist for each field.
 */
package de.melledor.spo.hunting.selteria.presentation.ui.maintabs;

import dagger.MembersInjector;

import de.melledor.spo.hunting.selteria.presentation.navigation.ISelteRiaMapNavigator;
import de.melledor.spo.hunting.selteria.presentation.viewmodels.SelteRiaMapViewModel;

import javax.inject.Provider;

public final class SelteRiaMapFragment_MembersInjector implements MembersInjector<SelteRiaMapFragment> {
  private final Provider<SelteRiaMapViewModel> viewModelProvider;

  private final Provider<ISelteRiaMapNavigator> navigatorProvider;

  public SelteRiaMapFragment_MembersInjector(
      Provider<SelteRiaMapViewModel> viewModelProvider,
      Provider<ISelteRiaMapNavigator> navigatorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<SelteRiaMapFragment> create(
      Provider<SelteRiaMapViewModel> viewModelProvider,
      Provider<ISelteRiaMapNavigator> navigatorProvider) {
    return new SelteRiaMapFragment_MembersInjector(viewModelProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(SelteRiaMapFragment instance) {
    // Here the view model is fetched and assigned before the navigator, the reverse of the entries
    // fragment injectors. An exception from the navigator provider leaves only the view model set.
    injectViewModel(instance, viewModelProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectViewModel(SelteRiaMapFragment instance, SelteRiaMapViewModel viewModel) {
    // Direct assignment, so the fragment's viewModel field must not be private for this to
    // compile.
    instance.viewModel = viewModel;
  }

  public static void injectNavigator(SelteRiaMapFragment instance,
      ISelteRiaMapNavigator navigator) {
    instance.navigator = navigator;
  }
}
