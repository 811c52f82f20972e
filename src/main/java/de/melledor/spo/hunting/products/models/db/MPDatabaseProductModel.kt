/*
 * A mutable product record: the constructor sets the id, the name and two links, while the image,
 * description, line and category start null and are set later.
 */
package de.melledor.spo.hunting.products.models.db

class MPDatabaseProductModel(
    var id: Long = 0,
    var name: String? = "",
    var manualLink: String? = null,
    var guideLink: String? = null
) {
    var imagePath: String? = null
    var description: String? = null
    var productLine: String? = null
    var categoryId: String? = null
}
