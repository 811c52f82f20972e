/*
 * A mutable dealer record: id and name start at 0 and empty, the contact fields start null, and
 * coordinates start as a position built from two nulls.
 */
package de.melledor.spo.hunting.products.models.db

import de.melledor.spo.hunting.products.models.api.ProductPositionModel

class MPDatabaseDealerModel() {
    var id = 0.toLong()
    var name = ""
    var address: String? = null
    var country: String? = null
    var email: String? = null
    var website: String? = null
    var latitude: Double? = null
    var coordinates = ProductPositionModel(null, null)
}
