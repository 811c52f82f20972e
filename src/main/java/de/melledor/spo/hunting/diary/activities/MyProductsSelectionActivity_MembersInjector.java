/*
 * Provides a MyProductsSelectionActivity with its MyProductsSelectionViewModel. injectMembers
 * obtains one from the stored provider, and injectViewModel assigns it to the activity's viewModel
 * field.
 */
package de.melledor.spo.hunting.diary.activities;

import dagger.MembersInjector;

import de.melledor.spo.hunting.diary.viewmodels.MyProductsSelectionViewModel;

import javax.inject.Provider;

/**
 * Dagger members injector type for MyProductsSelectionActivity.
 */
public final class MyProductsSelectionActivity_MembersInjector implements MembersInjector<MyProductsSelectionActivity> {
  private final Provider<MyProductsSelectionViewModel> viewModelProvider;

  public MyProductsSelectionActivity_MembersInjector(
      Provider<MyProductsSelectionViewModel> viewModelProvider) {
    // The provider is only stored here and is first used when injectMembers runs.
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<MyProductsSelectionActivity> create(
      Provider<MyProductsSelectionViewModel> viewModelProvider) {
    return new MyProductsSelectionActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(MyProductsSelectionActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(MyProductsSelectionActivity instance,
      MyProductsSelectionViewModel viewModel) {
    // Replaces whatever the field held before, including a value the activity set earlier itself.
    instance.viewModel = viewModel;
  }
}
