package de.melledor.spo.hunting.connectivity.dagger.modules.delhi

import dagger.Module

@Module(

)
/**
 * Declares no bindings and has no members.
 */
class CPDelhiGalleryFiltersModule {


}
