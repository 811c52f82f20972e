/*
 * Manufacturer record with a nullable id and a name that defaults to empty.
 */
package de.melledor.spo.hunting.products.models.api

class MPManufacturerModel {

    var id: Long? = null

    var name: String = ""

}
