/*
 * An empty Dagger module that four gallery preview factories hold as a field.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.sentosa

import dagger.Module

@Module
class CPSentosaGalleryPreviewModule
