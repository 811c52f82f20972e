/*
 * Carries a fixed message, and the constructor takes no arguments.
 */
package de.melledor.spo.hunting.connectivity.exceptions

class EmptySerialNumberException : Exception("Serial number can not be null!")
