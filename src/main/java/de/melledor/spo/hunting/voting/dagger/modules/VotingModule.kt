package de.melledor.spo.hunting.voting.dagger.modules

import dagger.Module

/**
 * Declares no bindings of its own.
 */
@Module
class VotingModule
