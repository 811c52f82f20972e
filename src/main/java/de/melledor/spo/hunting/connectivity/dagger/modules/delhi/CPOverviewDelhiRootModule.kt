/*
 * Empty Dagger module held by the Delhi root navigator and root view model factories.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.delhi

import dagger.Module

@Module
class CPOverviewDelhiRootModule
