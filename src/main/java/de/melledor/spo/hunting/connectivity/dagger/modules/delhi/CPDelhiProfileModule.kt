package de.melledor.spo.hunting.connectivity.dagger.modules.delhi

import dagger.Module

/**
 * CPDelhiProfileModule.
 */
@Module
class CPDelhiProfileModule
