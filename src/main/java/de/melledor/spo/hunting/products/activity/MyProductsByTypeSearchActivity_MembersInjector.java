/*
 * Gives a MyProductsByTypeSearchActivity its MyProductsByTypeSearchViewModel: each injectMembers
 * call obtains one value from the Provider and the static injectViewModel writes it into the
 * activity.
 */
package de.melledor.spo.hunting.products.activity;

import dagger.MembersInjector;

import de.melledor.spo.hunting.products.activity.viewModel.MyProductsByTypeSearchViewModel;

import javax.inject.Provider;

public final class MyProductsByTypeSearchActivity_MembersInjector implements MembersInjector<MyProductsByTypeSearchActivity> {
  /**
   * The provider, not a view model, is stored, so each injection asks it again.
   */
  private final Provider<MyProductsByTypeSearchViewModel> viewModelProvider;

  public MyProductsByTypeSearchActivity_MembersInjector(
      Provider<MyProductsByTypeSearchViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Static counterpart of the constructor, returning the injector typed as the Dagger
   * MembersInjector interface.
   */
  public static MembersInjector<MyProductsByTypeSearchActivity> create(
      Provider<MyProductsByTypeSearchViewModel> viewModelProvider) {
    return new MyProductsByTypeSearchActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(MyProductsByTypeSearchActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(MyProductsByTypeSearchActivity instance,
      MyProductsByTypeSearchViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
