/*
 * A null cause is passed, so both the cause and the message stay null.
 */
package de.melledor.spo.hunting.connectivity.exceptions

class SetDateException : Throwable(null as Throwable?)
