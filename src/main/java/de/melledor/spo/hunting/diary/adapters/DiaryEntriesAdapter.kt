/*
 * Shows diary entries from an observable list in a RecyclerView. List changes reach the adapter
 * through ListChangedRecyclerViewHandler. Each bind wraps the entry in a new DiaryEntryCellModel
 * with the global settings. The row holder is the layout's item handler and forwards clicks and
 * checkbox changes to DiaryEntriesAdapterCallback. When a table state is given, it controls
 * checkbox visibility and blocks clicks outside the Normal state.
 */
package de.melledor.spo.hunting.diary.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife
import butterknife.OnClick

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.databinding.ListviewDiaryBinding
import de.melledor.spo.hunting.diary.callback.DiaryEntriesAdapterCallback
import de.melledor.spo.hunting.diary.models.IDiaryEntryModel
import de.melledor.spo.hunting.diary.viewmodels.DiaryEntryCellModel
import de.melledor.spo.hunting.diary.viewmodels.tabs.DiaryTableState
import de.melledor.spo.hunting.shared.binding.ListChangedRecyclerViewHandler
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings

/**
 * Adapter to show diary entries
 */
class DiaryEntriesAdapter<T : IDiaryEntryModel>(
    dataSet: ObservableArrayList<T>,
    selectedIds: ObservableArrayList<Long>,
    private val state: ObservableField<DiaryTableState>?,
    private val measurementSystem: MeasurementSystem,
    private val callback: DiaryEntriesAdapterCallback,
    private val editable: Boolean,
    private val selectable: ObservableBoolean?,
    private val highlighted: Boolean,
    private val globalSettings: IGlobalSettings
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Exposed as ObservableList and shared with the caller, so changes the caller makes show up
     * here without copying.
     */
    val items: ObservableList<T> = dataSet

    private val selectedIds: ObservableList<Long> = selectedIds

    /**
     * Caps the rows shown. A value of zero means no cap.
     */
    var maxItemCount : Int = Int.MAX_VALUE

    /**
     * Constructor without a table edit state
     */
    constructor(
        dataSet: ObservableArrayList<T>,
        selectedIds: ObservableArrayList<Long>,
        measurementSystem: MeasurementSystem,
        callback: DiaryEntriesAdapterCallback,
        editable: Boolean,
        selectable: ObservableBoolean?,
        globalSettings: IGlobalSettings
    ) : this(dataSet, selectedIds, null, measurementSystem, callback, editable, selectable, false, globalSettings)

    init {
        // Stable ids come from entry ids in getItemId, so each id must be unique within the list.
        this.setHasStableIds(true)
        dataSet.addOnListChangedCallback(ListChangedRecyclerViewHandler<T>(0, this))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates ListItemViewHolder.
        val vh = holder as DiaryEntriesAdapter<T>.ListItemViewHolder
        val entry = DiaryEntryCellModel(items[position], globalSettings)
        vh.binding.setEntry(entry)
        vh.binding.setMeasurementSystem(measurementSystem)
        state?.let {
            val id = entry.entry.id
            vh.updateEditState(it.get(), id)
            // Clicks are allowed only in Normal. Without a state, selectable keeps its default of
            // true.
            vh.selectable = it.get() == DiaryTableState.Normal
            // Each time this fires, the row's checkbox and clickability are refreshed from the
            // current state for the id captured at bind time. A reused row drops the callback of
            // the entry it showed before, whose checkbox changes would report the current entry.
            vh.stateCallback?.let(it::removeOnPropertyChangedCallback)
            vh.stateCallback = object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(observable: Observable, i: Int) {
                    vh.updateEditState(it.get(), id)
                    vh.selectable = it.get() == DiaryTableState.Normal
                }
            }.also(it::addOnPropertyChangedCallback)
        }
        // The constructor flags go to differently named binding variables: editable to selected,
        // selectable to checkedState, highlighted to checkable.
        vh.binding.setSelected(editable)
        vh.binding.setCheckedState(selectable)
        vh.binding.setCheckable(highlighted)
        // Applies the new entry right away, so a recycled row never shows the previous entry's
        // values.
        vh.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ListviewDiaryBinding>(
            inflater, R.layout.listview_diary, parent, false, null
        )
        return ListItemViewHolder(binding)
    }

    interface ItemHandler {
        fun onItemClick(item: DiaryEntryCellModel)
        fun onItemSelectionChanged(item: DiaryEntryCellModel, selected: Boolean)
    }

    override fun getItemCount(): Int {
        // With 10 items and a cap of 3, the count is 3. With a cap of 0, the minimum is 0, takeIf
        // rejects it, and all 10 rows are shown.
        return minOf(items.size, maxItemCount).takeIf { it != 0 } ?: items.size
    }

    override fun getItemId(position: Int): Long {
        return items[position].id
    }

    inner class ListItemViewHolder internal constructor(internal val binding: ListviewDiaryBinding) :
        RecyclerView.ViewHolder(binding.getRoot()), ItemHandler {
        var selectable = true
        internal var stateCallback: Observable.OnPropertyChangedCallback? = null

        init {
            // The layout calls onItemClick and onItemSelectionChanged through this handler.
            // ButterKnife attaches onSelect to the row click.
            binding.setItemHandler(this)
            ButterKnife.bind(this, binding.root)
        }

        override fun onItemClick(item: DiaryEntryCellModel) {
            if (selectable)
                callback.onEntryClicked(item.entry)
        }

        override fun onItemSelectionChanged(item: DiaryEntryCellModel, selected: Boolean) {
            val id = item.entry.id
            // Drops reports that already match selectedIds, for example selected=true for an id
            // that is already in the list.
            if (selected && selectedIds.contains(id) || !selected && !selectedIds.contains(id)) return
            callback.onEntryCheckedChanged(item.entry, selected)
        }

        @OnClick
        @Suppress("unused")
        fun onSelect() {
            // A plain row click is reported as onEntryLongClicked, and only while the row is
            // selectable.
            if (selectable)
                binding.getEntry()?.let { callback.onEntryLongClicked(it.entry) }
        }

        internal fun updateEditState(state: DiaryTableState?, itemId: Long) {
            // Normal unchecks and hides the checkbox. Both edit states show it, checked when the
            // id is in selectedIds. A null state leaves the checkbox as it is.
            when (state) {
                DiaryTableState.Normal -> {
                    binding.checkBox.setChecked(false)
                    binding.checkBox.setVisibility(View.GONE)
                }
                DiaryTableState.EditSelection, DiaryTableState.EditNoSelection -> {
                    binding.checkBox.setVisibility(View.VISIBLE)
                    binding.checkBox.setChecked(selectedIds.contains(itemId))
                }
                else -> {
                }
            }
        }
    }
}
