/*
 * Declares a Dagger module class that has no provider methods and no included modules.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.delhi

import dagger.Module

@Module(

)
class CPDelhiGalleryPreviewModule {


}
