package de.melledor.spo.hunting.connectivity.dagger.modules

import dagger.Module

/**
 * Module interface with no bindings here; it contributes nothing when included.
 */
@Module
interface BleProductsModule
