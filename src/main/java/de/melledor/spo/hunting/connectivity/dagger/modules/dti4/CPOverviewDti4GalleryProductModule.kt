/*
 * An empty Dagger module that declares no bindings or provider methods.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.dti4

import dagger.Module

@Module
class CPOverviewDti4GalleryProductModule
