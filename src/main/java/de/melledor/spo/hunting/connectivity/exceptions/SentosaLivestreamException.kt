/*
 * The message is the given text followed by the numeric code in parentheses.
 */
package de.melledor.spo.hunting.connectivity.exceptions

class SentosaLivestreamException : Exception {

    constructor() : this("Livestream exception", 0)

    constructor(msg: String, code: Int) : super("$msg (error code: $code)")

}
