/*
 * A single no-argument constructor with a fixed timeout message, keeping no cause.
 */
package de.melledor.spo.hunting.connectivity.exceptions

class SentosaConnectionTimeoutException : Exception {

    constructor() : super("Connection failure - timeout exception")
}
