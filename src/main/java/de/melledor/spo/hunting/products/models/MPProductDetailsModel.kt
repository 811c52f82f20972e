/*
 * Mutable product details holder whose fields all start null except manufacturer and images.
 */
package de.melledor.spo.hunting.products.models

import de.melledor.spo.hunting.products.models.api.MPImageModel
import de.melledor.spo.hunting.products.models.api.MPManufacturerModel

class MPProductDetailsModel {

    var category: MyProductsCategoryModel? = null
    var guide : String? = null
    var id: Long? = null
    var manual : String? = null
    var name : String? = null
    var preview : String? = null
    /**
     * Manufacturer and images start as empty instances rather than null, though they stay
     * nullable.
     */
    var manufacturer : MPManufacturerModel? = MPManufacturerModel()
    var images : List<MPImageModel>? = ArrayList()



}
