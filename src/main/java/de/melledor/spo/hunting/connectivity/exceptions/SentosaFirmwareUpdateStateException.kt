/*
 * The message always reads "Firmware Update State exception (state: 0)", since the state is not a
 * parameter.
 */
package de.melledor.spo.hunting.connectivity.exceptions

class SentosaFirmwareUpdateStateException : Exception(
    "Firmware Update State exception" + " (state: 0)"
)
