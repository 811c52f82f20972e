/*
 * Fills an MPProductEditFragment's view model, navigator and network helper. injectMembers
 * resolves the three stored providers in that order and passes each result to a public static
 * setter. MPProductCreateFragment_MembersInjector calls the same setters for the create fragment,
 * which inherits these fields. Changing a setter's signature or the field it writes therefore
 * affects both screens.
 */
package de.melledor.spo.hunting.products.fragments.detail.overviewEdit;

import dagger.MembersInjector;

import de.melledor.spo.hunting.products.navigation.IMyProductsProductEditNavigator;
import de.melledor.spo.hunting.products.viewModels.detail.overviewEdit.MPProductEditViewModel;
import de.melledor.spo.hunting.shared.helpers.NetworkHelper;

import javax.inject.Provider;

public final class MPProductEditFragment_MembersInjector implements MembersInjector<MPProductEditFragment> {
  private final Provider<MPProductEditViewModel> viewModelProvider;

  private final Provider<IMyProductsProductEditNavigator> navigatorProvider;

  /**
   * Provider of the NetworkHelper that the fragment keeps in its networkHelper field.
   */
  private final Provider<NetworkHelper> networkHelperProvider;

  public MPProductEditFragment_MembersInjector(
      Provider<MPProductEditViewModel> viewModelProvider,
      Provider<IMyProductsProductEditNavigator> navigatorProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    this.viewModelProvider = viewModelProvider;
    this.navigatorProvider = navigatorProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

  public static MembersInjector<MPProductEditFragment> create(
      Provider<MPProductEditViewModel> viewModelProvider,
      Provider<IMyProductsProductEditNavigator> navigatorProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    return new MPProductEditFragment_MembersInjector(
        viewModelProvider,
        navigatorProvider,
        networkHelperProvider);
  }

  @Override
  public void injectMembers(MPProductEditFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    // The network helper is set last; nothing here depends on the earlier fields being present.
    injectNetworkHelper(instance, networkHelperProvider.get());
  }

  /**
   * The parameter has the base type, so any subclass instance, such as the create fragment, can be
   * passed in.
   */
  public static void injectViewModel(MPProductEditFragment instance,
      MPProductEditViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectNavigator(MPProductEditFragment instance,
      IMyProductsProductEditNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectNetworkHelper(MPProductEditFragment instance,
      NetworkHelper networkHelper) {
    instance.networkHelper = networkHelper;
  }
}
