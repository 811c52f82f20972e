/*
 * Has implementers supply one error message, taking no arguments.
 */
package de.melledor.spo.hunting.connectivity.interfaces

interface DataScreenErrorHandler<T> {
    fun getErrorMessage(): String
}
