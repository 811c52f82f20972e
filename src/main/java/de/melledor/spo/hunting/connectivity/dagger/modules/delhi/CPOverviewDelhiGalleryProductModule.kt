package de.melledor.spo.hunting.connectivity.dagger.modules.delhi

import dagger.Module

/**
 * Declares no bindings and holds no state.
 */
@Module
class CPOverviewDelhiGalleryProductModule
