/*
 * Declares a Dagger module class that has no provider methods itself.
 */
package de.melledor.spo.hunting.ble.di

import dagger.Module

@Module
@Suppress("TooManyFunctions")
class BluetoothModule
