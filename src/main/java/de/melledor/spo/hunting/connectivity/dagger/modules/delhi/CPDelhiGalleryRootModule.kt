package de.melledor.spo.hunting.connectivity.dagger.modules.delhi

import dagger.Module

/**
 * Root module.
 */
@Module
abstract class CPDelhiGalleryRootModule
