/*
 * An empty Dagger module declared as an interface, with no bindings.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules

import dagger.Module

@Module
interface CPRepositoriesModule
