package de.melledor.spo.hunting.ble.di

import dagger.Module

@Module
interface BluetoothScannerModule
