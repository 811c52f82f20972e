/*
 * The default message reads "Firmware Update exception (error code: 0)".
 */
package de.melledor.spo.hunting.connectivity.exceptions

class SentosaFirmwareUpdateException : Exception {

    constructor() : this("Firmware Update exception", 0)

    constructor(msg: String, code: Int) : super("$msg (error code: $code)")

}
