/*
 * Holds a device's id, serial number, name and version strings; every field has a default, so it
 * can be built with no arguments.
 */
package de.melledor.spo.hunting.connectivity.models.sentosa.domain

data class SentosaDeviceConfig(
    val id: Int = 0,
    val serialNumber: String = "",
    val softwareVersion: String = "",
    val dspSoftwareVersion: String = "",
    val panelVersion: String = "",
    val hardwareVersion: String = "",
    val deviceName: String = "",
)
