/*
 * Holds a connected product's SSID, password, product number, product name and media file list,
 * all nullable and mutable, on top of the shared connected product model.
 */
package de.melledor.spo.hunting.data.models.connectivity.sentosa

import de.melledor.spo.hunting.data.models.connectivity.shared.ConnectedProductApiModel
import de.melledor.spo.hunting.data.models.connectivity.shared.ConnectedProductMediaApiModel

class SentosaApiModel : ConnectedProductApiModel() {
    var ssid: String? = null
    var password: String? = null
    var productNumber: String? = null
    var productName: String? = null

    var files: List<ConnectedProductMediaApiModel>? = null
}
