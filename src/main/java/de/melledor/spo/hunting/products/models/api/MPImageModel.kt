/*
 * Image model whose document type marks it as a product image entry.
 */
package de.melledor.spo.hunting.products.models.api

import de.melledor.spo.hunting.shared.models.image.BaseImageModel

open class MPImageModel : BaseImageModel() {
    override val documentType: String
        get() = "products.images.entry"
}
