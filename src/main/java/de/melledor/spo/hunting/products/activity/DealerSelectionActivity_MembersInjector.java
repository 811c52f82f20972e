/*
 * Supplies a DealerSelectionActivity with its DealerSelectionViewModel. Injection reads the
 * Provider once and forwards the value to injectViewModel, a static setter that only assigns the
 * field.
 */
package de.melledor.spo.hunting.products.activity;

import dagger.MembersInjector;

import de.melledor.spo.hunting.products.activity.viewModel.DealerSelectionViewModel;

import javax.inject.Provider;

public final class DealerSelectionActivity_MembersInjector implements MembersInjector<DealerSelectionActivity> {
  private final Provider<DealerSelectionViewModel> viewModelProvider;

  public DealerSelectionActivity_MembersInjector(
      Provider<DealerSelectionViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<DealerSelectionActivity> create(
      Provider<DealerSelectionViewModel> viewModelProvider) {
    return new DealerSelectionActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(DealerSelectionActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Callable directly to set the view model without creating an injector; it touches no other
   * activity field.
   */
  public static void injectViewModel(DealerSelectionActivity instance,
      DealerSelectionViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
