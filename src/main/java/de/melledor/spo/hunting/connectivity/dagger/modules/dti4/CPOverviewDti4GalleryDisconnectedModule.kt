/*
 * Declares a Dagger module with no provider methods, so it adds no bindings.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.dti4

import dagger.Module

@Module
class CPOverviewDti4GalleryDisconnectedModule
