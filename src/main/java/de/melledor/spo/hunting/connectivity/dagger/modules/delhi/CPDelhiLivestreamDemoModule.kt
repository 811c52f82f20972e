package de.melledor.spo.hunting.connectivity.dagger.modules.delhi

import dagger.Module

/**
 * CPDelhiLivestreamDemoModule.
 */
@Module
class
/**
 * This module has no members, and the navigator factory's get() never reads it.
 */
CPDelhiLivestreamDemoModule
