package de.melledor.spo.hunting.connectivity.dagger.modules.singapur

import dagger.Module

/**
 * Has no members; the factories keep an instance but never read it.
 */
@Module
class CPSingapurProductSettingsModule
