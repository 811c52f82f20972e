/*
 * Exception subclass with no message or cause; only its type carries meaning.
 */
package de.melledor.spo.hunting.connectivity.exceptions

class DisconnectingFailureException : Exception()
