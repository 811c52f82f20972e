/*
 * Injects an MPCategoryFragment with its MPCategoryViewModel and its category navigator.
 * injectMembers takes one value from each stored provider and assigns it through the static
 * setters, view model first and navigator second.
 */
package de.melledor.spo.hunting.products.fragments.detail.create;

import dagger.MembersInjector;

import de.melledor.spo.hunting.products.navigation.IMyProductsCategoryNavigator;
import de.melledor.spo.hunting.products.viewModels.detail.create.MPCategoryViewModel;

import javax.inject.Provider;

public final class MPCategoryFragment_MembersInjector implements MembersInjector<MPCategoryFragment> {
  private final Provider<MPCategoryViewModel> viewModelProvider;

  private final Provider<IMyProductsCategoryNavigator> navigatorProvider;

  public MPCategoryFragment_MembersInjector(
      Provider<MPCategoryViewModel> viewModelProvider,
      Provider<IMyProductsCategoryNavigator> navigatorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<MPCategoryFragment> create(
      Provider<MPCategoryViewModel> viewModelProvider,
      Provider<IMyProductsCategoryNavigator> navigatorProvider) {
    // create does the same as calling the constructor. Either way the providers stay unresolved
    // until injectMembers runs, so no dependency is built when the injector itself is made.
    return new MPCategoryFragment_MembersInjector(viewModelProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(MPCategoryFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectViewModel(MPCategoryFragment instance, MPCategoryViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectNavigator(MPCategoryFragment instance,
      IMyProductsCategoryNavigator navigator) {
    instance.navigator = navigator;
  }
}
