/*
 * Three phases of an update progress dialog, from loader to reconnecting.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs

enum class ProgressUpdateState {
	LOADER,
	CONFIRMATION,
	RECONECTING
}
