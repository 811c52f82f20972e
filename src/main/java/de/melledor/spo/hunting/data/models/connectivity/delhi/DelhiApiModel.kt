package de.melledor.spo.hunting.data.models.connectivity.delhi

import de.melledor.spo.hunting.data.models.connectivity.shared.ConnectedProductApiModel
import de.melledor.spo.hunting.data.models.connectivity.shared.ConnectedProductMediaApiModel

/**
 *
 * Das Model für die Übertragung der Delhi Daten mit der Api
 *
 */

class DelhiApiModel : ConnectedProductApiModel ()
{
	/* --- Attributes -------------------------------------------------- */

	var password		: String? = null
	/**
	 * Like password, ssid and files start as null and stay null unless the payload supplies them.
	 */
	var ssid			: String? = null
	var files			: List<ConnectedProductMediaApiModel>? = null
}
