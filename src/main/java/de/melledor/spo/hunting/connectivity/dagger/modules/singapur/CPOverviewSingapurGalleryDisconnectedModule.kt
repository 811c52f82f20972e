/*
 * Declares a Dagger module with no provider methods or bindings in its body.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.singapur

import dagger.Module

@Module
class CPOverviewSingapurGalleryDisconnectedModule {
}
