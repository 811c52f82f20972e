/*
 * Holds one user-defined ballistic row, showing its name and device position from the model and
 * marking it selected when it matches the root view model's favourite id. Every command comes from
 * the root view model, so the favourite and the list actions are handled there and not in the row.
 * When positionInDevice changes, the model is rebuilt with the new position so that it matches the
 * position shown.
 */
package de.melledor.spo.hunting.connectivity.viewModels.cell

import androidx.databinding.Observable
import androidx.databinding.ObservableField

import de.melledor.spo.hunting.command.relay.PromiseCommand
import de.melledor.spo.hunting.connectivity.models.victory.domain.VictoryBallisticUserModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.victory.ballistic.CPVictoryBallisticViewModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setFieldValue

/**
 * The model is reassigned rather than mutated whenever the position changes, so any reference to
 * the old model keeps the old position.
 */
class CPBallisticsUserCellViewModel(var model: VictoryBallisticUserModel, rootViewModel: CPVictoryBallisticViewModel) {
    val positionInDevice: ObservableField<Int> = ObservableField()

    val selected: ObservableField<Boolean> = ObservableField(false)

    val name: ObservableField<String> = ObservableField()
    val selectCommand: PromiseCommand<Int, Unit> = rootViewModel.saveFavouriteCommand
    val removeCommand: PromiseCommand<CPBallisticsUserCellViewModel, Unit> = rootViewModel.moveUserBallisticToUpCommand
    val editCommand: PromiseCommand<CPBallisticsUserCellViewModel, Unit> = rootViewModel.moveUserBallisticToDownCommand
    val duplicateCommand: PromiseCommand<CPBallisticsUserCellViewModel, CPBallisticsUserCellViewModel> = rootViewModel.deleteUserBallisticQuestionCommand

    init {
        ObservableField<Any>()
        // These values are set before the callbacks below are registered, so setting the first
        // position does not rebuild the model.
        name.setFieldValue(model.name)
        positionInDevice.setFieldValue(model.positionInDevice)
        val favouriteBallistic = rootViewModel.favouriteBallistic

        // The selected flag stays false until the favourite next changes, even if this row is
        // already the favourite.
        favouriteBallistic.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val id = favouriteBallistic.get()
                val position = positionInDevice.getFieldValue()
                // A null position leaves the selected flag as it was. For example, position 2 is
                // selected only when the favourite is 11.
                if (position != null) {
                    // the favourite index of a user ballistic is its device position offset by 9
                    selected.setFieldValue(id != null && id == position + 9)
                }
            }
        })

        positionInDevice.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val position = positionInDevice.get()

                if (position != null) {
                    // This copies every field of the current model except the position, which
                    // takes the new value.
                    model = VictoryBallisticUserModel(model.id, model.name, model.bc, model.v0, model.gx, model.sightInRange, model.scopeHeight, model.clicks, position)

                }
            }
        })
    }

    companion object
}
