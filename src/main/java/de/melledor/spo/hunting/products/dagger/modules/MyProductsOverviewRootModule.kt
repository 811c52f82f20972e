/*
 * Empty Dagger module; the overview root factories below take an instance.
 */
package de.melledor.spo.hunting.products.dagger.modules

import dagger.Module

@Module
class MyProductsOverviewRootModule
