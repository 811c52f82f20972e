/*
 * Holds one of the user's products and resolves its image path lazily through loadImageCommand, by
 * looking it up in the products database under the product's category id.
 */
package de.melledor.spo.hunting.diary.viewmodels

import androidx.databinding.ObservableField

import de.melledor.spo.hunting.command.relay.PromiseCommand
import de.melledor.spo.hunting.command.shared.onDone
import de.melledor.spo.hunting.command.shared.toDeferred
import de.melledor.spo.hunting.core.extensions.fieldValue
import de.melledor.spo.hunting.products.models.MyProductInfoModel
import de.melledor.spo.hunting.shared.data.database.interfaces.IProductsDatabase

import org.jdeferred.Promise

class MyProductInfoViewModel(
    model: MyProductInfoModel,
    db: IProductsDatabase
) {

    val product = model
    private val database = db

    val imagePath = ObservableField<String>()

    val loadImageCommand = PromiseCommand(::loadImage)

    private fun loadImage(unit: Unit): Promise<Unit, Throwable, Int> = Unit.toDeferred().onDone {
        // A path that is already known is kept, so later runs skip the database. The path stays
        // null when the map has no entry, or no image, for that category.
        imagePath.fieldValue = imagePath.fieldValue
            ?: database.getProductMap()[product.categoryId]?.image?.toString()
    }
}
