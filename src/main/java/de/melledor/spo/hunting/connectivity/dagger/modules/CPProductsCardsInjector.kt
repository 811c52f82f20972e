/*
 * An abstract Dagger module that declares no bindings.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules

import dagger.Module

@Module
abstract class CPProductsCardsInjector
