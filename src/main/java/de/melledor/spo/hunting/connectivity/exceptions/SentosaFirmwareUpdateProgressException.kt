/*
 * Fixed message passed through the primary constructor, which takes no arguments.
 */
package de.melledor.spo.hunting.connectivity.exceptions

class SentosaFirmwareUpdateProgressException : Exception("Firmware Update progress exception")
