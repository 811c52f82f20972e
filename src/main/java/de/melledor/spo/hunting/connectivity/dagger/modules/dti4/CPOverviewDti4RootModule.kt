package de.melledor.spo.hunting.connectivity.dagger.modules.dti4

import dagger.Module

/**
 * Declares no provider methods; it only marks the module type.
 */
@Module
class CPOverviewDti4RootModule
