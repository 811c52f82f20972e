/*
 * Tracks one standard ballistic row's index and whether it is selected, marking it selected
 * whenever the root view model's favourite ballistic id equals that index. Selecting the row
 * reuses the root's favourite-saving command, so the favourite state stays in one place.
 */
package de.melledor.spo.hunting.connectivity.viewModels.cell

import androidx.databinding.Observable
import androidx.databinding.ObservableField

import de.melledor.spo.hunting.command.relay.PromiseCommand
import de.melledor.spo.hunting.connectivity.viewModels.overview.victory.ballistic.CPVictoryBallisticViewModel
import de.melledor.spo.hunting.core.extensions.setFieldValue

class CPBallisticsStandardCellViewModel(index: Int, rootViewModel: CPVictoryBallisticViewModel) {

    val index: ObservableField<Int> = ObservableField(index)
    val selected: ObservableField<Boolean> = ObservableField(false)
    val selectCommand: PromiseCommand<Int, Unit> = rootViewModel.saveFavouriteCommand

    init {
        val favouriteBallistic = rootViewModel.favouriteBallistic

        // The selected flag starts false and only changes when the favourite next changes. A null
        // favourite deselects the row, and a favourite of 3 selects only the row with index 3.
        favouriteBallistic.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val id = favouriteBallistic.get()
                selected.setFieldValue(id != null && id == index)
            }
        })
    }
}
