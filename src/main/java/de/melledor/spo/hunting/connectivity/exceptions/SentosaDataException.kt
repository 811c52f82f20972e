/*
 * Fixed message and no cause, so the underlying failure cannot be attached.
 */
package de.melledor.spo.hunting.connectivity.exceptions

class SentosaDataException : Exception {

    constructor() : super("Couldn't get data from Sentosa device")
}
