/*
 * Builds the list of product categories shown for selection, plus a command that hands back the
 * chosen category. `initCommand` fills `categories` from the product database's map, and the list
 * stays empty until that command runs.
 */
package de.melledor.spo.hunting.products.viewModels.detail.create

import androidx.databinding.ObservableArrayList

import de.melledor.spo.hunting.command.relay.PromiseCommand
import de.melledor.spo.hunting.command.shared.onDoneOnUiThread
import de.melledor.spo.hunting.command.shared.thenMap
import de.melledor.spo.hunting.command.shared.toDeferred
import de.melledor.spo.hunting.core.extensions.replaceAll
import de.melledor.spo.hunting.products.MyProductsCategoryNameMapper
import de.melledor.spo.hunting.products.models.MyProductsCategoryModel
import de.melledor.spo.hunting.shared.data.database.interfaces.IProductsDatabase

import org.jdeferred.Promise

import javax.inject.Inject

class MPCategoryViewModel @Inject constructor(root: MPCreateRootViewModel, private val productDatabase: IProductsDatabase) {

    val categories: ObservableArrayList<MyProductsCategoryModel> = ObservableArrayList()

    val initCommand: PromiseCommand<Unit, Unit> = PromiseCommand(::initialize)
    val selectCommand: PromiseCommand<MyProductsCategoryModel, MyProductsCategoryModel> = PromiseCommand(::select)

    /**
     * Each map entry becomes a MyProductsCategoryModel with a display name from
     * MyProductsCategoryNameMapper. The results are sorted by order and replace the observable
     * list on the UI thread.
     */
    private fun initialize(param: Unit): Promise<Unit, Throwable, Int> {
        return param.toDeferred()
                .thenMap {
                    val map = productDatabase.getProductMap()
                    // The capacity is sized to the map, since exactly one model is added per
                    // entry.
                    val categories = ArrayList<MyProductsCategoryModel>(map.size)

                    for ((_, category) in map) {
                        val name = MyProductsCategoryNameMapper.fromDefaultName(category.name)
                        val newCategory = MyProductsCategoryModel(category.id.toLong(), name, category.image, category.order.toInt())

                        categories.add(newCategory)
                    }

                    // sortedBy returns a new list in ascending order and is stable. Orders 3, 1, 2
                    // come out as 1, 2, 3, and entries with equal order keep the map's iteration
                    // order.
                    categories.sortedBy { it.order }
                }
                .onDoneOnUiThread { categories.replaceAll(it) }
                .thenMap {}

    }

    /**
     * The argument is wrapped in a promise unchanged, so the command's result is the same category
     * it was given.
     */
    private fun select(param: MyProductsCategoryModel): Promise<MyProductsCategoryModel, Throwable, Int> {
        return param.toDeferred()
    }
}
