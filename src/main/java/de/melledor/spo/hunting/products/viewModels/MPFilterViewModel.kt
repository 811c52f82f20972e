/*
 * Builds one filter item for each category in the product database's category map. An item starts
 * selected unless its id is among the category filters stored in the settings. The save command
 * collects the ids of deselected items and writes them back only when they differ from the filters
 * loaded at construction.
 */
package de.melledor.spo.hunting.products.viewModels

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import de.melledor.spo.hunting.command.deferred.Deferred
import de.melledor.spo.hunting.command.relay.PromiseCommand
import de.melledor.spo.hunting.command.shared.onDone
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.products.MyProductsCategoryNameMapper
import de.melledor.spo.hunting.products.models.MyProductsCategoryModel
import de.melledor.spo.hunting.products.models.db.MPDatabaseCategoryModel
import de.melledor.spo.hunting.shared.dagger.interfaces.IMyProductFilterSettings
import de.melledor.spo.hunting.shared.data.database.interfaces.IProductsDatabase
import de.melledor.spo.hunting.shared.providers.settings.MyProductFilterSettings
import javax.inject.Inject

class MPFilterViewModel @Inject constructor(
    myProductFilterSettings: MyProductFilterSettings,
    productDatabase: IProductsDatabase
) {
    val settings: IMyProductFilterSettings = myProductFilterSettings
    val categories: Map<Long, MPDatabaseCategoryModel> = productDatabase.getProductMap()
    val filterItems = ObservableArrayList<FilterItemViewModel>()
    /**
     * These filters are read once here, and save compares against this snapshot rather than the
     * current settings.
     */
    val categoryFilters = myProductFilterSettings.getCategoryFilter()
    val saveCommand = PromiseCommand(this::save)

    init {
        // A category is selected unless it is stored as a filter
        for (category in categories) {
            // For example, with categories 1, 2 and 3 and stored filters {2}, items 1 and 3 start
            // selected and item 2 does not.
            filterItems.add(FilterItemViewModel(
                MyProductsCategoryModel(
                    category.value.id,
                    MyProductsCategoryNameMapper.fromDefaultName(category.value.name),
                    category.value.image,
                    category.value.order.toInt()
                ),
                ObservableField(!categoryFilters.contains(category.key))))
        }
    }

    // Deselected categories are stored as filters
    private fun save(unit: Unit) = Deferred<Boolean>().resolve(true).onDone {
        // Only a value equal to false counts as deselected, so a null selection leaves the
        // category out of the filter.
        val filterIds = filterItems.filter { it.selected.getFieldValue() == false }
            .map {
                it.category.id
            }.toSet()

        // If the user ends with the same deselection as loaded, such as {2} again, nothing is
        // written.
        if (filterIds != categoryFilters) {
            settings.setCategoryFilter(filterIds)
        }
    }

    /**
     * Pairs a category with the selected flag that the view can change before save reads it.
     */
    inner class FilterItemViewModel(
        val category: MyProductsCategoryModel,
        val selected: ObservableField<Boolean>
    )
}
