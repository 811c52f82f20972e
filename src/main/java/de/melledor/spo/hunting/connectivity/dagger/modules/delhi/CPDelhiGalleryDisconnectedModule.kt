/*
 * Declares an empty abstract Dagger module class with no bindings or includes.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.delhi

import dagger.Module

@Module(

)
abstract class CPDelhiGalleryDisconnectedModule {


}
