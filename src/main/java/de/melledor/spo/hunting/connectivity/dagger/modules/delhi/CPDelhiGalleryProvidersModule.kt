package de.melledor.spo.hunting.connectivity.dagger.modules.delhi

import dagger.Module

/**
 * Providers Module.
 */
@Module
class CPDelhiGalleryProvidersModule
