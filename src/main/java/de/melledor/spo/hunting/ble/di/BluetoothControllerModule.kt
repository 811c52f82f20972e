/*
 * Declares an empty Dagger module that contributes no bindings of its own.
 */
package de.melledor.spo.hunting.ble.di

import dagger.Module

@Module
interface BluetoothControllerModule
