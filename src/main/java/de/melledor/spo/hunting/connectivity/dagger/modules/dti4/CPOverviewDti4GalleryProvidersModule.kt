/*
 * Dagger module with no methods; it declares no bindings in this class.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.dti4

import dagger.Module

@Module
class CPOverviewDti4GalleryProvidersModule
