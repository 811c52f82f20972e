/*
 * Extends ConnectedProductApiModel with mutable product details, network credentials, focal
 * length, media files and a version model, all of which start as null.
 */
package de.melledor.spo.hunting.data.models.connectivity.dti4

import de.melledor.spo.hunting.data.models.connectivity.shared.ConnectedProductApiModel
import de.melledor.spo.hunting.data.models.connectivity.shared.ConnectedProductMediaApiModel
import de.melledor.spo.hunting.domain.models.connectivity.singapur.SingapurVersionModel

class Dti4ApiModel : ConnectedProductApiModel() {
    var productNumber: String? = null
    var productName: String? = null
    var ssid: String? = null
    var password: String? = null
    var focalLength: Int? = null
    /**
     * Null means no list was assigned, which callers must tell apart from an empty list.
     */
    var files: List<ConnectedProductMediaApiModel>? = null
    var productVersionModel : SingapurVersionModel? = null

}
