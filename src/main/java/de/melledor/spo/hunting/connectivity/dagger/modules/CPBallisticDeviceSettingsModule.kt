package de.melledor.spo.hunting.connectivity.dagger.modules

import dagger.Module

/**
 * Empty module class; its factories below receive an instance of it.
 */
@Module
class CPBallisticDeviceSettingsModule
