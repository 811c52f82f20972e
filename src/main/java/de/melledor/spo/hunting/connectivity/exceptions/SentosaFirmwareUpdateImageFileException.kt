/*
 * Has only a fixed-message constructor, and unlike its sibling errors it carries no error code.
 */
package de.melledor.spo.hunting.connectivity.exceptions

class SentosaFirmwareUpdateImageFileException : Exception {

    constructor() : super("Firmware Update exception - couldn't locate image file")

}
