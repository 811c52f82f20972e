/*
 * Empty Dagger module; the product table factories below take an instance.
 */
package de.melledor.spo.hunting.products.dagger.modules

import dagger.Module

@Module
class MyProductsTableModule
