/*
 * Product details nested inside a product entry. The manufacturer defaults to an empty object and
 * images to an empty list, rather than null.
 */
package de.melledor.spo.hunting.products.models.api

class MPProductDetailsApiModel {

    var id: Long? = null

    var guide: String? = null

    var manual: String? = null

    var categoryId: Long? = null

    var name: String? = null

    var manufacturer: MPManufacturerModel? = MPManufacturerModel()

    var preview: String? = null

    var images: List<MPImageModel>? = mutableListOf()
}
