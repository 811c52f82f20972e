/*
 * Exception that carries only an HTTP status code and no message.
 */
package de.melledor.spo.hunting.api.exceptions

class HttpException(
    val code: Int
) : Exception()
