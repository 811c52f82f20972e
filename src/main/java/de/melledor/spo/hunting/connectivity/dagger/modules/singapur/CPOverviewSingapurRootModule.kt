package de.melledor.spo.hunting.connectivity.dagger.modules.singapur

import dagger.Module

/**
 * Holds no state. Its factories store it but never call into it.
 */
@Module
class CPOverviewSingapurRootModule {
}
