/*
 * Injects an MPProductOverviewRootFragment with its root view model, its root navigator and a
 * DispatchingAndroidInjector<Object>. injectMembers resolves the three providers in that order,
 * and each static setter writes one field of the fragment. MyProductsGalleryFragment's injector
 * and the overview view model's factory also ask for the root view model type. Whether those
 * screens see the same instance depends on how MPProductOverviewRootViewModel is scoped where the
 * providers are bound.
 */
package de.melledor.spo.hunting.products.fragments.detail.overviewEdit;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import de.melledor.spo.hunting.products.navigation.IMyProductsProductOverviewRootNavigator;
import de.melledor.spo.hunting.products.viewModels.detail.overviewEdit.MPProductOverviewRootViewModel;

import javax.inject.Provider;

public final class MPProductOverviewRootFragment_MembersInjector implements MembersInjector<MPProductOverviewRootFragment> {
  private final Provider<MPProductOverviewRootViewModel> viewModelProvider;

  private final Provider<IMyProductsProductOverviewRootNavigator> navigatorProvider;

  /**
   * Supplies the value for the fragment's fragmentInjector field; it is resolved last.
   */
  private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  public MPProductOverviewRootFragment_MembersInjector(
      Provider<MPProductOverviewRootViewModel> viewModelProvider,
      Provider<IMyProductsProductOverviewRootNavigator> navigatorProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.navigatorProvider = navigatorProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<MPProductOverviewRootFragment> create(
      Provider<MPProductOverviewRootViewModel> viewModelProvider,
      Provider<IMyProductsProductOverviewRootNavigator> navigatorProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider) {
    return new MPProductOverviewRootFragment_MembersInjector(
        viewModelProvider,
        navigatorProvider,
        fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(MPProductOverviewRootFragment instance) {
    // Each get runs once per injectMembers call. A provider backed by
    // MPProductOverviewRootViewModel_Factory builds a new view model from the products database
    // every time.
    injectViewModel(instance, viewModelProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  public static void injectViewModel(MPProductOverviewRootFragment instance,
      MPProductOverviewRootViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectNavigator(MPProductOverviewRootFragment instance,
      IMyProductsProductOverviewRootNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectFragmentInjector(MPProductOverviewRootFragment instance,
      DispatchingAndroidInjector<Object> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
