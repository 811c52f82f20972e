/*
 * Exception with no message or data, named for an unauthorized result.
 */
package de.melledor.spo.hunting.shared.exceptions

class UnauthorizedException : Exception()
