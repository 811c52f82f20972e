/*
 * Input key and delay in minutes shared by scheduler and worker.
 */
package de.melledor.spo.hunting.connectivity.workmanager

const val DEVICE_SERIAL_NUMBER_INPUT_NAME = "DEVICE_SERIAL_NUMBER"

const val DISCONNECTION_DELAY_MINUTES = 5L
