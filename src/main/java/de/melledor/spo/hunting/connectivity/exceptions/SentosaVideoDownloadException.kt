/*
 * The default message reads "Couldn't download video from the device (error code: 0)".
 */
package de.melledor.spo.hunting.connectivity.exceptions

class SentosaVideoDownloadException : Exception {

    constructor() : this("Couldn't download video from the device", 0)

    constructor(msg: String, code: Int) : super("$msg (error code: $code)")

}
