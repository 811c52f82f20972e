/*
 * Declares an empty Dagger module class for Victory, with no bindings of its own.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.productscards

import dagger.Module

@Module
class CPVictoryModule
