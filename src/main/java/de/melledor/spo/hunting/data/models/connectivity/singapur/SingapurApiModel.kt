/*
 * Singapur device payload that adds product identity, focal length, ssid and password, a
 * SingapurVersionModel and the device's media files to the shared connected-product fields.
 */
package de.melledor.spo.hunting.data.models.connectivity.singapur

import de.melledor.spo.hunting.data.models.connectivity.shared.ConnectedProductApiModel
import de.melledor.spo.hunting.data.models.connectivity.shared.ConnectedProductMediaApiModel
import de.melledor.spo.hunting.domain.models.connectivity.singapur.SingapurVersionModel

/**
 * The model class for a Singapur device from the api.
 */
class SingapurApiModel : ConnectedProductApiModel() {
    
    var productName: String? = null
    
    var productNumber: String? = null
    
    var focalLength: Int? = null
    
    var ssid: String? = null
    
    var password: String? = null
    
    var productVersionModel: SingapurVersionModel? = null
    
    /**
     * Null rather than empty when the payload carries no files list.
     */
    var files: List<ConnectedProductMediaApiModel>? = null
}
