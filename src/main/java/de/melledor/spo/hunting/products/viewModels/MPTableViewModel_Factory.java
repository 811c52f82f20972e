/*
 * Makes an MPTableViewModel from the products root view model, a register reminder helper and the
 * app rating. Each get resolves all three and builds a new instance.
 */
package de.melledor.spo.hunting.products.viewModels;

import dagger.internal.Factory;

import de.melledor.spo.hunting.rating.ApplicationRating;
import de.melledor.spo.hunting.shared.helpers.RegisterReminderHelper;

import javax.inject.Provider;

public final class MPTableViewModel_Factory implements Factory<MPTableViewModel> {
  /**
   * Whether this root is the one the root fragment holds depends on how the provider is bound.
   */
  public final Provider<MPRootViewModel> rootProvider;

  public final Provider<RegisterReminderHelper> reminderHelperProvider;

  public final Provider<ApplicationRating> appRatingProvider;

  public MPTableViewModel_Factory(
      Provider<MPRootViewModel> rootProvider,
      Provider<RegisterReminderHelper> reminderHelperProvider,
      Provider<ApplicationRating> appRatingProvider) {
    this.rootProvider = rootProvider;
    this.reminderHelperProvider = reminderHelperProvider;
    this.appRatingProvider = appRatingProvider;
  }

  @Override
  public MPTableViewModel get() {
    return new MPTableViewModel(
        rootProvider.get(),
        reminderHelperProvider.get(),
        appRatingProvider.get());
  }
}
