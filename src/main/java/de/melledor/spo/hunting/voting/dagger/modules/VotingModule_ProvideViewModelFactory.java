/*
 * Dagger factory for the voting question dialog's view model. Each get() resolves the voting
 * service and the voting settings from their providers and passes both to the stored
 * VotingModule's provideViewModel.
 */
package de.melledor.spo.hunting.voting.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.melledor.spo.hunting.domain.services.IVotingService;
import de.melledor.spo.hunting.domain.settings.IVotingSettings;
import de.melledor.spo.hunting.voting.viewmodels.VotingQuestionDialogViewModel;

import javax.inject.Provider;

public final class VotingModule_ProvideViewModelFactory implements Factory {
  public final VotingModule module;

  public final Provider<IVotingService> votingServiceProvider;

  public final Provider<IVotingSettings> votingSettingsProvider;

  public VotingModule_ProvideViewModelFactory(
      VotingModule module,
      Provider<IVotingService> votingServiceProvider,
      Provider<IVotingSettings> votingSettingsProvider) {
    this.module = module;
    this.votingServiceProvider = votingServiceProvider;
    this.votingSettingsProvider = votingSettingsProvider;
  }

  @Override
  public final Object get() {
    // Both providers are queried on every call, so each view model receives whatever service and
    // settings instances their scopes yield at that moment.
    return provideViewModel(module, votingServiceProvider.get(), votingSettingsProvider.get());
  }

  public static VotingQuestionDialogViewModel provideViewModel(
      VotingModule instance,
      IVotingService votingService,
      IVotingSettings votingSettings) {
    // A null from the module is turned into a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(
        instance.provideViewModel(votingService, votingSettings));
  }
}
