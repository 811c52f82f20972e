/*
 * Dagger factory that asks the stored TutorialModule for a TutorialViewModel on each get(). The
 * module method needs no inputs, and a null result raises an exception instead of being returned.
 */
package de.melledor.spo.hunting.tutorial.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.melledor.spo.hunting.tutorial.viewModels.TutorialViewModel;

public final class TutorialModule_ProviderViewModelFactory implements Factory {
  public final TutorialModule module;

  public TutorialModule_ProviderViewModelFactory(TutorialModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return providerViewModel(module);
  }

  public static TutorialViewModel providerViewModel(TutorialModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providerViewModel());
  }
}
