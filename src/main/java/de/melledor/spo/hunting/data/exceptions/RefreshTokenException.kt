/*
 * Signals a refresh token failure and carries no message or cause.
 */
package de.melledor.spo.hunting.data.exceptions

class RefreshTokenException : Exception()
