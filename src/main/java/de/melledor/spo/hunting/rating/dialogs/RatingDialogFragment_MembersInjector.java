/*
 * Fills the viewModel field of a RatingDialogFragment. injectMembers fetches a value from the
 * provider on each call, and the static injectViewModel performs the plain field assignment.
 */
package de.melledor.spo.hunting.rating.dialogs;

import dagger.MembersInjector;

import de.melledor.spo.hunting.rating.viewmodels.RatingDialogViewModel;

import javax.inject.Provider;

public final class RatingDialogFragment_MembersInjector implements MembersInjector<RatingDialogFragment> {
  private final Provider<RatingDialogViewModel> viewModelProvider;

  public RatingDialogFragment_MembersInjector(Provider<RatingDialogViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<RatingDialogFragment> create(
      Provider<RatingDialogViewModel> viewModelProvider) {
    return new RatingDialogFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(RatingDialogFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Assigns the field directly, so the field must be reachable from this package; it also accepts
   * a view model obtained elsewhere.
   */
  public static void injectViewModel(RatingDialogFragment instance,
      RatingDialogViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
