/*
 * Builds "msg (error code: code)", and the default uses the fixed text with code 0.
 */
package de.melledor.spo.hunting.connectivity.exceptions

class SentosaFindNextVideoException : Exception {

    constructor() : this("Couldn't get next video from the device", 0)

    constructor(msg: String, code: Int) : super("$msg (error code: $code)")

}
