package de.melledor.spo.hunting.connectivity.dagger.modules.delhi

import dagger.Module

/**
 * CPDelhiLivestreamInjectors.
 */
@Module
abstract class CPDelhiLivestreamInjectors
