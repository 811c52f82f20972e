package de.melledor.spo.hunting.shared.adapters

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.ballistic.models.ISearchable
import de.melledor.spo.hunting.shared.activities.viewModels.CheckableItemWrapper

/**
 * Special [SimpleRecyclerViewAdapter] that uses the search IDs of the given
 * [CheckableItemWrapper] items as stable IDs
 */
class GroupsSearchAdapter<T : ISearchable>(dataSet: ObservableArrayList<CheckableItemWrapper<T>>) :
    SimpleRecyclerViewAdapter<CheckableItemWrapper<out T>>(
        dataSet as ObservableList<CheckableItemWrapper<out T>>,
        R.layout.listview_search_groups,
        // binding variable id of the item
        101
    ) {
    init {
        // RecyclerView refuses this change once observers are attached, so it is set here before
        // the adapter is used.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        // Items without a search ID report 0.
        return this.items[position].searchId ?: 0
    }
}
