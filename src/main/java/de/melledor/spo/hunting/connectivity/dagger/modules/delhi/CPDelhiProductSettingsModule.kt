package de.melledor.spo.hunting.connectivity.dagger.modules.delhi

import dagger.Module

/**
 * CPDelhiProductSettingsModule.
 */
@Module
class CPDelhiProductSettingsModule
