/*
 * Supplies a DefaultDelhiSyncDiffer to Dagger by passing a DefaultCPDelhiRepository to
 * CPOverviewDelhiModule.provideLastSyncDiffer.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.delhi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.melledor.spo.hunting.connectivity.repository.DefaultCPDelhiRepository;
import de.melledor.spo.hunting.shared.tools.DefaultDelhiSyncDiffer;

import javax.inject.Provider;

public final class CPOverviewDelhiModule_ProvideLastSyncDifferFactory implements Factory {
  public final CPOverviewDelhiModule module;

  /**
   * Depends on the concrete repository class rather than an interface, so that class itself must
   * be bindable in the graph.
   */
  public final Provider<DefaultCPDelhiRepository> repositoryProvider;

  public CPOverviewDelhiModule_ProvideLastSyncDifferFactory(
      CPOverviewDelhiModule module,
      Provider<DefaultCPDelhiRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public final Object get() {
    return provideLastSyncDiffer(module, repositoryProvider.get());
  }

  public static DefaultDelhiSyncDiffer provideLastSyncDiffer(
      CPOverviewDelhiModule instance,
      DefaultCPDelhiRepository repository) {
    // Fails with a NullPointerException when the module yields null, before any consumer sees the
    // differ.
    return Preconditions.checkNotNullFromProvides(instance.provideLastSyncDiffer(repository));
  }
}
