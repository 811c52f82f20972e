/*
 * Abstract dagger module with an empty body; it declares no members or methods.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.singapur

import dagger.Module

@Module
abstract class CPSingapurLivestreamInjectors
