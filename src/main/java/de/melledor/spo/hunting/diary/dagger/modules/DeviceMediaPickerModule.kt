/*
 * Empty Dagger module that anchors the device media picker view model factory.
 */
package de.melledor.spo.hunting.diary.dagger.modules

import dagger.Module

@Module
class DeviceMediaPickerModule
