/*
 * Plain Exception subclass with no message or cause, identified by its type.
 */
package de.melledor.spo.hunting.connectivity.exceptions

class WifiNetworkConnectionException : Exception()
