/*
 * Declares an empty Dagger module as an interface, holding no bindings.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.delhi

import dagger.Module

@Module(

)
interface CPDelhiDisconnectionModule {


}
