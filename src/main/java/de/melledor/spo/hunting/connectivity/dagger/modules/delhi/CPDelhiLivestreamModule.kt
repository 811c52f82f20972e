package de.melledor.spo.hunting.connectivity.dagger.modules.delhi

import dagger.Module

/**
 * CPDelhiLivestreamModule.
 */
@Module
class CPDelhiLivestreamModule
