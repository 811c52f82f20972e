/*
 * Passing a null cause leaves both the cause and the message null.
 */
package de.melledor.spo.hunting.connectivity.exceptions

class ConnectionTimeoutException : Exception(null as Throwable?)
