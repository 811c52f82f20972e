/*
 * Both constructors append "(error code: N)" to the text, and the default passes 0.
 */
package de.melledor.spo.hunting.connectivity.exceptions

class SentosaInitException : Exception {

    constructor() : this("Couldn't initialize HC NET SDK!", 0)

    constructor(msg: String, code: Int) : super("$msg (error code: $code)")
}
