package de.melledor.spo.hunting.connectivity.dagger.modules.delhi

import dagger.Module

/**
 * Has no members. The view model comes from the companion function in its factory.
 */
@Module
class CPOverviewDelhiModule
