package de.melledor.spo.hunting.connectivity.dagger.modules.delhi

import dagger.Module

/**
 * CPDelhiGeneralSettingsModule.
 */
@Module
class CPDelhiGeneralSettingsModule
