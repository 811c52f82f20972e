/*
 * Supplies CPDelhiLivestreamDemoViewModel instances to Dagger, built by
 * CPDelhiLivestreamDemoModule from the IStreamingSettings resolved at call time.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.delhi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.livestream.CPDelhiLivestreamDemoViewModel;
import de.melledor.spo.hunting.shared.dagger.interfaces.IStreamingSettings;

import javax.inject.Provider;

public final class CPDelhiLivestreamDemoModule_ProvideViewModelFactory implements Factory {
  public final CPDelhiLivestreamDemoModule module;

  public final Provider<IStreamingSettings> settingsProvider;

  public CPDelhiLivestreamDemoModule_ProvideViewModelFactory(
      CPDelhiLivestreamDemoModule module,
      Provider<IStreamingSettings> settingsProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public final Object get() {
    // get() returns Object because the Factory type is used raw. Code that needs the typed view
    // model can call the static method.
    return provideViewModel(module, settingsProvider.get());
  }

  public static CPDelhiLivestreamDemoViewModel provideViewModel(
      CPDelhiLivestreamDemoModule instance,
      IStreamingSettings settings) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(settings));
  }
}
