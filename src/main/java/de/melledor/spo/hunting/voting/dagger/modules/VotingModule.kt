/*
 * Dagger module that builds VotingQuestionDialogViewModel from the injected voting service and
 * voting settings. It carries no scope annotation, so each injection gets a new view model.
 */
package de.melledor.spo.hunting.voting.dagger.modules

import dagger.Module
import dagger.Provides

import de.melledor.spo.hunting.domain.services.IVotingService
import de.melledor.spo.hunting.domain.settings.IVotingSettings
import de.melledor.spo.hunting.voting.viewmodels.VotingQuestionDialogViewModel

@Module
class VotingModule {
    @Provides
    fun provideViewModel(
        votingService: IVotingService,
        votingSettings: IVotingSettings
    ): VotingQuestionDialogViewModel =
        VotingQuestionDialogViewModel(votingService, votingSettings)
}
