/*
 * Backs one fixed result-display cell in a selectable list. The cell is built from its list index,
 * and it updates isSelected whenever the root view model's favourite changes.
 */
package de.melledor.spo.hunting.connectivity.viewModels.cell

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import de.melledor.spo.hunting.connectivity.models.victory.enums.VictoryDisplayResult
import de.melledor.spo.hunting.connectivity.viewModels.overview.victory.resultdisplay.CPVictoryResultDisplayViewModel
import de.melledor.spo.hunting.core.extensions.setFieldValue

class CPResultDisplayStandardCellViewModel(index: Int, rootViewModel: CPVictoryResultDisplayViewModel) {

    val position = ObservableField(index)
    val isSelected = ObservableField(false)
    /**
     * Looks the result up one past the index, so cell 0 asks for VictoryDisplayResult.valueOf(1).
     */
    val result = ObservableField(VictoryDisplayResult.valueOf(index + 1))
    val selectCommand = rootViewModel.saveFavouriteCommand

    init {
        rootViewModel.favouriteResultDisplay.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Runs only when the favourite changes, so isSelected stays false until the first
                // change even if the favourite already equals index. A null favourite deselects
                // the cell.
                isSelected.setFieldValue(rootViewModel.favouriteResultDisplay.get() != null && rootViewModel.favouriteResultDisplay.get() == index)
            }
        })
    }
}
