/*
 * An empty Dagger module that the path and filters provider factories hold as a field.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.sentosa

import dagger.Module

@Module
class CPSentosaGalleryProvidersModule
