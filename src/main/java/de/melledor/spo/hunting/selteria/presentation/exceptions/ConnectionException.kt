/*
 * Checked exception with no message or cause, used for connection failures.
 */
package de.melledor.spo.hunting.selteria.presentation.exceptions

class ConnectionException() : Exception();
