package de.melledor.spo.hunting.connectivity.dagger.modules.dti4

import dagger.Module

/**
 * Declares no provider methods; its factories only receive an instance of it.
 */
@Module
class CPOverviewDti4GalleryRootModule
