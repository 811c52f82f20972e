/*
 * Creates a new RatingDialogViewModel on each get call from the IRatingSettings its provider
 * currently supplies; the raw Factory makes the result type Object.
 */
package de.melledor.spo.hunting.rating.viewmodels;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.dagger.interfaces.IRatingSettings;

import javax.inject.Provider;

public final class RatingDialogViewModel_Factory implements Factory {
  public final Provider<IRatingSettings> ratingSettingsProvider;

  public RatingDialogViewModel_Factory(Provider<IRatingSettings> ratingSettingsProvider) {
    this.ratingSettingsProvider = ratingSettingsProvider;
  }

  @Override
  public final Object get() {
    return new RatingDialogViewModel(ratingSettingsProvider.get());
  }
}
