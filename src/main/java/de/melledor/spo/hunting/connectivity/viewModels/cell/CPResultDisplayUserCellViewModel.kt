/*
 * Backs one user-configuration cell in the same list as the fixed cells. The cell holds its
 * configuration model, an observable position and a selection flag, and it takes its commands from
 * the root view model. A favourite change recomputes isSelected from the position. A position
 * change replaces the model with a copy that holds the new position.
 */
package de.melledor.spo.hunting.connectivity.viewModels.cell

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import de.melledor.spo.hunting.connectivity.models.victory.domain.VictoryUserConfigurationsModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.victory.resultdisplay.CPVictoryResultDisplayViewModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setFieldValue

/**
 * The model is replaced, not mutated, whenever position changes, so a holder of the old instance
 * still sees the old position.
 */
class CPResultDisplayUserCellViewModel(public var model: VictoryUserConfigurationsModel, rootViewModel: CPVictoryResultDisplayViewModel) {

    val position = ObservableField(model.positionInDevice)
    val isSelected = ObservableField(false)
    val selectCommand = rootViewModel.saveFavouriteCommand
    val toggleCommand = rootViewModel.moveUserConfigurationToUpCommand
    val removeCommand = rootViewModel.moveUserConfigurationToDownCommand
    val moveUpCommand = rootViewModel.deleteUserConfigurationQuestionCommand
    val moveDownCommand = rootViewModel.selectCommand
    init {
        rootViewModel.favouriteResultDisplay.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // the favourite index of a user cell is its position offset by 7
                position.getFieldValue()?.let {
                    // For example, the cell at position 2 is selected only when the favourite
                    // equals 9. With a null position the flag is left as it was, and like the
                    // fixed cell it only updates on a favourite change.
                    isSelected.setFieldValue(rootViewModel.favouriteResultDisplay.get() != null && rootViewModel.favouriteResultDisplay.get() == it.plus(7))
                }
            }
        })
        position.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // The copy carries setting2 and setting3 over unchanged. A null position keeps the
                // current model.
                position.get()?.let { pos -> model = VictoryUserConfigurationsModel(pos, model.setting2, model.setting3) }
            }
        })
    }

    companion object
}
