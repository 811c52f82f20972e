/*
 * Result wrapper with Success, Error and Loading states; only Success carries data, since Error
 * and Loading pass null, and handled starts as false.
 */
package de.melledor.spo.hunting.shared.wrappers

abstract class Resource<out T>(val data: T?) {
    var handled = false

    class Success<T>(data: T) : Resource<T>(data)

    class Error<T>(val error: Throwable) : Resource<T>(null)

    class Loading<T> : Resource<T>(null)
}
