package de.melledor.spo.hunting.connectivity.dagger.modules.delhi

import dagger.Module

/**
 * CPDelhiLivestreamActivityModule.
 */
@Module
class CPDelhiLivestreamActivityModule
