/*
 * Request codes for the device format, reset and factory reset confirmation dialogs.
 */
@file:JvmName("CPDelhiSettingsNavigatorKt")

package de.melledor.spo.hunting.connectivity.navigators.overview.delhi.settings

const val REQUEST_DEVICE_FORMAT = 1001L
const val REQUEST_DEVICE_RESET = 1002L
const val REQUEST_DEVICE_FACTORY_RESET = 1004L
