/*
 * Direct Throwable subclass with a null cause, so its message is null too.
 */
package de.melledor.spo.hunting.connectivity.exceptions

class FactoryResetException : Throwable(null as Throwable?)
