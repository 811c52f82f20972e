/*
 * Firmware update status values, with NONE before any upload has begun.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs

enum class SentosaFirmwareUpdateStatus {
	NONE,
	SUCCESS,
	UPLOADING,
	ERROR
}
