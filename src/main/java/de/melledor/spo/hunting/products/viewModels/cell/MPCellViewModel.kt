/*
 * Wraps one product for display in a cell and exposes an observable image URL. The URL is filled
 * once when the object is built, from the image of the product's category in the product
 * database's map.
 */
package de.melledor.spo.hunting.products.viewModels.cell

import androidx.databinding.ObservableField

import de.melledor.spo.hunting.command.shared.onDone
import de.melledor.spo.hunting.command.shared.toDeferred
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.products.models.MPProductModel
import de.melledor.spo.hunting.shared.data.database.interfaces.IProductsDatabase

class MPCellViewModel(
        val model: MPProductModel,
        private val db: IProductsDatabase) {

    val imageUrl = ObservableField<String>()

    init {
        Unit.toDeferred()
                .onDone {
                    // An existing URL is kept. If the category id is missing from the map,
                    // `?.image` is null and Kotlin's nullable toString produces the text "null".
                    imageUrl.set(imageUrl.getFieldValue()
                            ?: db.getProductMap()[model.productDetails?.category?.id]?.image.toString())
                }
    }
}
