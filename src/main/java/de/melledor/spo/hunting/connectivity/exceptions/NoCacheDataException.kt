/*
 * A single shared instance whose stack trace is captured once, on first access, and reused on
 * every throw.
 */
package de.melledor.spo.hunting.connectivity.exceptions

object NoCacheDataException : Exception()
