/*
 * Fixed-message exception taking no arguments, so its message text never varies.
 */
package de.melledor.spo.hunting.connectivity.exceptions

class NoWifiConnectionException : Exception("No wifi connection has been established")
