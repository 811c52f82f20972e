/*
 * Tokio device payload carrying product identity, focal length, network credentials, version
 * details and media files alongside the shared connected-product fields.
 */
package de.melledor.spo.hunting.data.models.connectivity.tokio

import de.melledor.spo.hunting.data.models.connectivity.shared.ConnectedProductApiModel
import de.melledor.spo.hunting.data.models.connectivity.shared.ConnectedProductMediaApiModel
import de.melledor.spo.hunting.domain.models.connectivity.tokio.TokioVersionModel

/**
 * The model class for a Tokio device from the api.
 */
class TokioApiModel : ConnectedProductApiModel() {
    
    var productName: String? = null
    
    var productNumber: String? = null
    
    var focalLength: Int? = null
    
    var ssid: String? = null
    
    var password: String? = null
    
    /**
     * This field's type is the only one that differs from SingapurApiModel.
     */
    var productVersionModel: TokioVersionModel? = null
    
    var files: List<ConnectedProductMediaApiModel>? = null
}
