/*
 * Loads searchable items as checkable wrappers, pre-checking those whose search ids match a given
 * list, and filters them by a text query. loadCommand fills checkedWrappers with the full loaded
 * set and items with the displayed list; searchCommand rebuilds items from checkedWrappers, so
 * loadCommand must run first. Checked state lives in each wrapper, so it survives filtering.
 */
package de.melledor.spo.hunting.shared.activities.viewModels

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import de.melledor.spo.hunting.ballistic.models.ISearchable
import de.melledor.spo.hunting.command.relay.PromiseCommand
import de.melledor.spo.hunting.command.shared.onDoneOnUiThread
import de.melledor.spo.hunting.command.shared.thenMap
import de.melledor.spo.hunting.command.shared.toDeferred
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.core.extensions.replaceAll
import org.jdeferred.Promise

abstract class BaseMultipleSearchViewModel<T : ISearchable> {

    val items = ObservableArrayList<CheckableItemWrapper<T>>()
    /**
     * Holds every loaded wrapper, checked or not; search filters from it, so hidden items keep
     * their state.
     */
    val checkedWrappers = ArrayList<CheckableItemWrapper<T>>()
    private var selectedIds: List<Long?> = listOf()
    abstract fun loadItems(): Promise<List<T>, Throwable, Int>
    open fun bindCheckable(checkable: ObservableBoolean) {}

    val loadCommand = PromiseCommand<List<T>, Unit> {
        loadItems()
                .thenMap { items ->
                    selectedIds = it.map { it.searchId }
                    items.map {
                        CheckableItemWrapper(it, selectedIds.contains(it.searchId)).apply {
                            bindCheckable(this.checked)
                        }
                    }
                }
                .onDoneOnUiThread {
                    // Runs on the UI thread because items notifies data-binding listeners.
                    items.replaceAll(it)
                    checkedWrappers.clear()
                    checkedWrappers.addAll(it)
                }
                .thenMap { Unit }
    }

    val searchCommand = PromiseCommand<String, Unit> { rawQuery ->
        checkedWrappers
                .toDeferred()
                .thenMap { items ->
                    items.filter {
                        it.containsQuery(rawQuery)
                    }
                }
                .onDoneOnUiThread {
                    items.clear()
                    items.addAll(it)
                }
                .thenMap { Unit }
    }

    /** The checked items, as getCheckedItems returns them. */
    val selectedItems: List<T>
        get() = getCheckedItems()

    fun getCheckedItems(): ArrayList<T> {
        // Built from checkedWrappers, not items, so checked entries hidden by the current query
        // are still returned.
        return checkedWrappers.filter { it.checked.getBooleanValue() }.map { it.data }.toCollection(ArrayList())
    }
}
