/*
 * Concrete Dagger module class with no provider methods declared.
 */
package de.melledor.spo.hunting.products.dagger.modules

import dagger.Module

@Module
class MyProductsCreateRootModule
