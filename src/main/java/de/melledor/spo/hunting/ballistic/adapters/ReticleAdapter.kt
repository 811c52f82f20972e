/*
 * Lists ASV reticle view models in a RecyclerView and keeps their selected flags in step with one
 * shared selected reticle field. That field drives the selection: a row click only writes to it,
 * and a callback registered in init moves the flag from the previously selected item to the newly
 * selected one. selectedIndex remembers which item holds the flag, so at most two items change per
 * selection.
 */
package de.melledor.spo.hunting.ballistic.adapters

import androidx.databinding.Observable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import de.melledor.spo.hunting.BR
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.ballistic.models.riflescopes.AsvReticleModel
import de.melledor.spo.hunting.ballistic.viewmodels.details.profile.ASVReticleViewModel
import de.melledor.spo.hunting.shared.adapters.SimpleRecyclerViewAdapter

class ReticleAdapter(
    dataSet: ObservableArrayList<ASVReticleViewModel>,
    val selected: ObservableField<AsvReticleModel>
) : SimpleRecyclerViewAdapter<ASVReticleViewModel>(dataSet,
    R.layout.listview_ballistic_asv_reticle, BR.model) {

    /**
     * Computed once from the field's value at construction; it is -1 when no item's reticle equals
     * that value.
     */
    var selectedIndex: Int =
        dataSet.indexOfFirst { it.asvReticle == selected.get() }

    init {
        // Set initial selection based on selected property
        dataSet.getOrNull(selectedIndex)?.selected?.set(true)
        // Update state in viewModels if selection was made in tab UI
        selected.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            // An index of -1 makes getOrNull return null, so a missing old or new match just skips
            // that set call. On an empty list nothing changes, including selectedIndex.
            override fun onPropertyChanged(observable: Observable, propertyId: Int) {
                this@ReticleAdapter.items.apply {
                    val oldIndex = selectedIndex
                    val newIndex = items.indexOfFirst { it.asvReticle == selected.get() }
                    if (this.isNotEmpty()) {
                        this.getOrNull(oldIndex)?.selected?.set(false)
                        this@ReticleAdapter.selectedIndex = newIndex
                        this.getOrNull(selectedIndex)?.selected?.set(true)
                    }
                }
            }
        })
    }

    override fun onBindViewHolder(
        holder: ListItemViewHolder<ASVReticleViewModel>,
        position: Int
    ) {
        super.onBindViewHolder(holder, position)
        with(holder.binding) {
            // The listener reads adapterPosition at click time rather than the bound position, so
            // it follows the row if items moved after binding.
            root.setOnClickListener {
                // Update state in viewModels
                selected.set(items[holder.adapterPosition].asvReticle)
            }
            // Pushes the bound model into the views right away instead of waiting for the next
            // frame.
            executePendingBindings()
        }
    }
}
