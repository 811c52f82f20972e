/*
 * Declares an empty Dagger module class that the navigator factory takes as an argument.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.productscards

import dagger.Module

@Module
class CPProductsCardsModule
