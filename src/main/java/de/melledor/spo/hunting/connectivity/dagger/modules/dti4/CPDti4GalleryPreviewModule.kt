package de.melledor.spo.hunting.connectivity.dagger.modules.dti4

import dagger.Module

/**
 * Module containing Connectivity Gallery Preview Objects
 */
@Module
class CPDti4GalleryPreviewModule
{

}
