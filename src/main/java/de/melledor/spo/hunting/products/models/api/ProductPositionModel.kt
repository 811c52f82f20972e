/*
 * Holds a nullable latitude and longitude pair.
 */
package de.melledor.spo.hunting.products.models.api

class ProductPositionModel(var latitude: Double?, var longitude: Double?) {

    /**
     * True only when both values are non-null and non-zero; for example, (0.0, 8.5) gives false.
     */
    val isCorrect: Boolean
        get() = (this.latitude?.takeIf { it != 0.0 } != null) && (this.longitude?.takeIf { it != 0.0 } != null)

}
