/*
 * Keeps a loaded list of searchable items and an observable, filtered view of it for data binding.
 * The load command fetches items, stores them in allItems and then copies them into visibleItems
 * on the UI thread. The search command filters allItems by a query and replaces visibleItems with
 * the matches, so a search only sees what the last load stored.
 */
package de.melledor.spo.hunting.shared.activities.viewModels

import androidx.annotation.StringRes
import androidx.annotation.WorkerThread
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import de.melledor.spo.hunting.ballistic.models.ISearchable
import de.melledor.spo.hunting.command.relay.PromiseCommand
import de.melledor.spo.hunting.command.shared.onDone
import de.melledor.spo.hunting.command.shared.onDoneOnUiThread
import de.melledor.spo.hunting.command.shared.thenMap
import de.melledor.spo.hunting.command.shared.toDeferred
import java.util.concurrent.Executors
import org.jdeferred.Promise
import org.jdeferred.android.AndroidDeferredManager

abstract class BaseSingleSearchViewModel<T : ISearchable> {
    val isLoading = ObservableBoolean(false)
    @StringRes
    var errorMessageRes = -1

    val visibleItems = ObservableArrayList<T>()
    val allItems = ArrayList<T>()
    val selectedItem = ObservableField<T>()
    val searchActive = ObservableField<Boolean>(false)

    init {
        AndroidDeferredManager(Executors.newCachedThreadPool())
    }

    val loadCommand: PromiseCommand<Unit, Unit> = PromiseCommand(::loadData)
    val searchCommand: PromiseCommand<String, List<T>> = PromiseCommand(::search)

    @WorkerThread
    abstract fun fetchItems(): Promise<List<T>, Throwable, Int>

    /**
     * onDone stores the full list before onDoneOnUiThread refreshes visibleItems, and the final
     * thenMap drops the list so the command resolves to Unit.
     */
    private fun loadData(unit: Unit) = fetchItems()
            .onDone {
                allItems.clear()
                allItems.addAll(it)
            }
            .onDoneOnUiThread {
                visibleItems.clear()
                visibleItems.addAll(it)
            }
            .thenMap { }

    /**
     * Before any load finishes, allItems is empty, so every query yields an empty list. Whether an
     * item matches is decided by its own containsQuery.
     */
    private fun search(rawQuery: String) = allItems
            .toDeferred()
            .thenMap { list -> list.filter { item -> item.containsQuery(rawQuery) } }
            .onDoneOnUiThread {
                visibleItems.clear()
                visibleItems.addAll(it)
            }
}
