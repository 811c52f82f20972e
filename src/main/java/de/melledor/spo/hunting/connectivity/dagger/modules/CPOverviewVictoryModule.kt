/*
 * An empty Dagger module that the victory overview factories are keyed to.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules

import dagger.Module

@Module
class CPOverviewVictoryModule
