/*
 * Models UDP replies as a sealed hierarchy: a plain reply holding a status code and path, and a
 * discovery reply that adds the device's API, model, port, Wi-Fi mode and identifiers.
 */
package de.melledor.spo.hunting.shared.api.udp.responseModels

private const val MOVEMENT_ALERT_PATH = "/movementAlert"

sealed class UDPResponseModel
{
	data class UdpResponse(
			val code: Int,
			val path: String,
	): UDPResponseModel() {
		/// Detects a movement alert response.
		val isMovementAlert: Boolean
			get() {
				// Only an exact, case-sensitive match counts; a path with a trailing slash or
				// query string is not treated as an alert.
				return path == MOVEMENT_ALERT_PATH
			}
	}

	/// returned as response for discover call
	data class DiscoverResponse(
			val code: Int,
			val path: String,
			val api: String,
			val model: String,
			val controlPort: Int,
			val wifiMode: String,
			val internalModel: String,
			val pn: String,
			val sn: String
	): UDPResponseModel()
}
