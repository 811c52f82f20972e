/*
 * Supplies a RatingDialogViewModel by passing the IRatingSettings taken from its provider to
 * RatingModule.provideViewModel, once per get call.
 */
package de.melledor.spo.hunting.rating.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.melledor.spo.hunting.rating.viewmodels.RatingDialogViewModel;
import de.melledor.spo.hunting.shared.dagger.interfaces.IRatingSettings;

import javax.inject.Provider;

public final class RatingModule_ProvideViewModelFactory implements Factory {
  public final RatingModule module;

  public final Provider<IRatingSettings> ratingSettingsProvider;

  public RatingModule_ProvideViewModelFactory(
      RatingModule module,
      Provider<IRatingSettings> ratingSettingsProvider) {
    this.module = module;
    this.ratingSettingsProvider = ratingSettingsProvider;
  }

  @Override
  public final Object get() {
    return provideViewModel(module, ratingSettingsProvider.get());
  }

  public static RatingDialogViewModel provideViewModel(
      RatingModule instance,
      IRatingSettings ratingSettings) {
    // checkNotNullFromProvides throws if the module method returns null, so neither this method
    // nor get ever hands back null.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(ratingSettings));
  }
}
