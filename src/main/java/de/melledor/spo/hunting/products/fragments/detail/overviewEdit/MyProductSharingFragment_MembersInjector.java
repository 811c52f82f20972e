/*
 * Injects a MyProductSharingFragment with a sharing view model and a sharing navigator.
 * injectMembers pulls one value from each stored provider and passes it to the matching static
 * setter.
 */
package de.melledor.spo.hunting.products.fragments.detail.overviewEdit;

import dagger.MembersInjector;

import de.melledor.spo.hunting.products.navigation.IMyProductsProductSharingNavigator;
import de.melledor.spo.hunting.products.viewModels.detail.overviewEdit.MyProductSharingViewModel;

import javax.inject.Provider;

public final class MyProductSharingFragment_MembersInjector implements MembersInjector<MyProductSharingFragment> {
  private final Provider<MyProductSharingViewModel> viewModelProvider;

  private final Provider<IMyProductsProductSharingNavigator> navigatorProvider;

  public MyProductSharingFragment_MembersInjector(
      Provider<MyProductSharingViewModel> viewModelProvider,
      Provider<IMyProductsProductSharingNavigator> navigatorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<MyProductSharingFragment> create(
      Provider<MyProductSharingViewModel> viewModelProvider,
      Provider<IMyProductsProductSharingNavigator> navigatorProvider) {
    return new MyProductSharingFragment_MembersInjector(viewModelProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(MyProductSharingFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
    // The navigator is resolved after the view model; the fragment holds both only after this call
    // returns.
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectViewModel(MyProductSharingFragment instance,
      MyProductSharingViewModel viewModel) {
    // The fragment's fields are viewModelImpl and navigatorImpl, not viewModel and navigator as in
    // the other fragments, so the setter names differ from the fields they write.
    instance.viewModelImpl = viewModel;
  }

  public static void injectNavigator(MyProductSharingFragment instance,
      IMyProductsProductSharingNavigator navigator) {
    instance.navigatorImpl = navigator;
  }
}
