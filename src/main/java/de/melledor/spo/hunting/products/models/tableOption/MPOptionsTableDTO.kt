/*
 * Carries an option's id, text and ProductOptionsType, and any of the three may be null.
 */
package de.melledor.spo.hunting.products.models.tableOption

class MPOptionsTableDTO (
    val id: Long?,
    val text: String?,
    val optionType: ProductOptionsType?
)
