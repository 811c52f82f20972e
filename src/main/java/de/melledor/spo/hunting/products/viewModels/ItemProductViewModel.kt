/*
 * Wraps one product for a list row. It takes the list state and the select and edit-mode commands
 * from the root view model, and passes every change of the row's selected flag to that edit-mode
 * command. Its load command fills the image and falls back to the image of the product's category.
 */
package de.melledor.spo.hunting.products.viewModels

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import de.melledor.spo.hunting.command.relay.PromiseCommand
import de.melledor.spo.hunting.command.shared.onDone
import de.melledor.spo.hunting.command.shared.toDeferred
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.products.models.MPProductModel
import de.melledor.spo.hunting.shared.data.database.interfaces.IProductsDatabase

class ItemProductViewModel(
    val product: MPProductModel,
    val database: IProductsDatabase,
    root: MPRootViewModel
)  {
    val productId: Long
    val image = ObservableField<String>()
    val listState = root.listState
    val loadImageCommand = PromiseCommand(this::loadImage)
    val selectCommand = root.selectCommand
    val toggleCommand = root.setEditModeCommand
    val selected = ObservableBoolean(false)

    init {
        productId = product.id
        // Every change of selected runs toggleCommand with the new value, including a change back
        // to false.
        selected.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                toggleCommand.execute(selected.get())
            }
        })
    }

    private fun loadImage(unit: Unit) = unit.toDeferred().onDone {
        // The field starts without a value, so the fallback below runs unless something has
        // already set an image.
        var img = image.getFieldValue()

        // Without an image of its own the product shows the image of its category
        if (img == null) {
            // The lookup uses the category id as the map key. If the details, the category or the
            // map entry is missing, img stays null, and null is then set.
            img = database.getProductMap()[product.productDetails?.category?.id]?.image?.toString()
        }

        image.set(img)
    }
}
