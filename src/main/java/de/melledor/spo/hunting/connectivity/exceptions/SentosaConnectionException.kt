/*
 * Both constructors end the message with "(error code: N)", and the no-argument form uses code 0.
 */
package de.melledor.spo.hunting.connectivity.exceptions

class SentosaConnectionException : Exception {

    constructor() : this("Connection failure with status -1. Couldn't connect to Sentosa device!", 0)

    constructor(msg: String, code: Int) : super("$msg (error code: $code)")

}
