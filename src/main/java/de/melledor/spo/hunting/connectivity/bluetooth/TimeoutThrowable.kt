/*
 * A marker throwable with no message, recognised only by its type.
 */
package de.melledor.spo.hunting.connectivity.bluetooth

class TimeoutThrowable : Throwable()
