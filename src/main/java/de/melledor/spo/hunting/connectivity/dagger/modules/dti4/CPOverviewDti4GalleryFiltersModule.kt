/*
 * An empty Dagger module: no provider methods and no bindings of its own.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.dti4

import dagger.Module

@Module
class CPOverviewDti4GalleryFiltersModule
