/*
 * Two loader phases shown while an update progresses: upload and processing.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs

enum class ProgressDelhiUpdateState {
	UPLOAD_LOADER,
	PROCESSING_LOADER
}
