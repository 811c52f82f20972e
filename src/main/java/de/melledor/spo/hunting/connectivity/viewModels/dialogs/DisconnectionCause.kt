/*
 * Enumerates two causes a dialog can report for a lost connection.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs

enum class DisconnectionCause {
	CONNECTION_PROBLEM,
	INTERRUPTION
}
