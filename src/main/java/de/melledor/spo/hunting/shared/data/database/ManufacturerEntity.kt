/*
 * Holds a manufacturer's name and id with a list of category ids.
 */
package de.melledor.spo.hunting.shared.data.database

class ManufacturerEntity(
    val categoryIds: kotlin.collections.List<Long>,
    val name: kotlin.String,
    val manufacturerId: kotlin.Int,
)
