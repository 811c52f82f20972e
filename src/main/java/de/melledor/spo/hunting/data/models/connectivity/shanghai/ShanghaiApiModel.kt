/*
 * Adds nullable product number, name and integer focal length to the shared connected product
 * model.
 */
package de.melledor.spo.hunting.data.models.connectivity.shanghai

import de.melledor.spo.hunting.data.models.connectivity.shared.ConnectedProductApiModel

class ShanghaiApiModel : ConnectedProductApiModel() {
    var productNumber: String? = null
    var productName: String? = null

    var focalLength: Int? = null
}
