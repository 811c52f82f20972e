/*
 * Keeps the given cause, so a null cause leaves the message null.
 */
package de.melledor.spo.hunting.connectivity.exceptions

class PasswordUpdateException(e: Throwable?) : Throwable(e)
