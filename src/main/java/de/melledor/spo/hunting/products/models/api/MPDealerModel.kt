/*
 * Holds dealer contact data, all nullable, and joins it into a multi-line description.
 */
package de.melledor.spo.hunting.products.models.api

class MPDealerModel {
    var id: Long? = null
    var name: String? = null
    var address: String? = null
    var country: String? = null
    var website: String? = null
    var email: String? = null
    /**
     * Defaults to a position with both coordinates null, which isCorrect reports as false.
     */
    var coordinates: ProductPositionModel? = ProductPositionModel(null, null)

    /**
     * Starts from the name and then appends address, country, website and email in that order,
     * each on its own line and only when non-blank. For example, name "A", address "B" and a blank
     * country give "A\nB". The result is null only when the name is null and every other field is
     * null or blank.
     */
    fun getDescription(): String? {
        var description: String? = this.name
        this.address?.takeIf { it.isNotBlank() }?.let {
            description = description + "\n" + it
        }
        this.country?.takeIf { it.isNotBlank() }?.let {
            description = description + "\n" + it
        }
        this.website?.takeIf { it.isNotBlank() }?.let {
            description = description + "\n" + it
        }
        this.email?.takeIf { it.isNotBlank() }?.let {
            description = description + "\n" + it
        }
        return description
    }
}
