/*
 * Creates VotingQuestionDialogViewModel instances for dependency injection. Each get() pulls the
 * voting service and the voting settings from their providers and passes them to the constructor.
 */
package de.melledor.spo.hunting.voting.viewmodels;

import dagger.internal.Factory;

import de.melledor.spo.hunting.domain.services.IVotingService;
import de.melledor.spo.hunting.domain.settings.IVotingSettings;

import javax.inject.Provider;

public final class VotingQuestionDialogViewModel_Factory implements Factory<VotingQuestionDialogViewModel> {
  public final Provider<IVotingService> votingServiceProvider;

  public final Provider<IVotingSettings> votingSettingsProvider;

  public VotingQuestionDialogViewModel_Factory(
      Provider<IVotingService> votingServiceProvider,
      Provider<IVotingSettings> votingSettingsProvider) {
    this.votingServiceProvider = votingServiceProvider;
    this.votingSettingsProvider = votingSettingsProvider;
  }

  @Override
  public VotingQuestionDialogViewModel get() {
    // Every call builds a new view model; whether the two dependencies are shared is decided by
    // their providers.
    return new VotingQuestionDialogViewModel(
        votingServiceProvider.get(),
        votingSettingsProvider.get());
  }
}
