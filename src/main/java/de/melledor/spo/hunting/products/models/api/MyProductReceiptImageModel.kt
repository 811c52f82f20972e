/*
 * Image model whose document type marks it as a product sale receipt entry.
 */
package de.melledor.spo.hunting.products.models.api

import de.melledor.spo.hunting.shared.models.image.BaseImageModel

open class MyProductReceiptImageModel : BaseImageModel() {

    override val documentType: String
        get() = "products.saleReceipt.entry"
}
