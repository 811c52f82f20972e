/*
 * Holds a brand's numeric id and name, which default to 0 and an empty string.
 */
package de.melledor.spo.hunting.products.models.db

class MPDatabaseBrandModel(
    var id: Long = 0,
    var name: String = ""
) {
}
