/*
 * Backs the area editor with a points list, a selected point and six RxCommands, each built from
 * AreaEditSingleFunction with this view model and a distinct selector from 0 to 5. The commands
 * are created and registered for disposal in init. The interface properties hand back those same
 * instances under the names IHuntingGroundAreaEditor expects, so a caller using either name gets
 * the same command.
 */
package de.melledor.spo.hunting.selteria.presentation.helpers

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.selteria.domain.models.GeoPointModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundAreaPoint
import de.melledor.spo.hunting.selteria.presentation.interfaces.IHuntingGroundAreaEditor
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import javax.inject.Inject

class HuntingGroundAreaEditorViewModel @Inject constructor() : BaseViewModel(), IHuntingGroundAreaEditor {

    /**
     * Held in a val, so the list instance stays the same for the view model's lifetime and only
     * its contents can change.
     */
    override val points: ArrayList<HuntingGroundAreaPoint> = arrayListOf()

	/**
	 * Also returned as isEditMode, so setting loading changes what the interface reports as edit
	 * mode.
	 */
	val loading = ObservableBoolean(false)

    override val selectedPoint = ObservableField<HuntingGroundAreaPoint>()


	val addPointCommand : RxCommand<GeoPointModel, HuntingGroundAreaPoint>
    val removePointCommand : RxCommand<HuntingGroundAreaPoint, HuntingGroundAreaPoint>
    val undoPointCommand : RxCommand<Unit, HuntingGroundAreaPoint>
    val redoPointCommand : RxCommand<Unit, HuntingGroundAreaPoint>
	override val movePointCommand : RxCommand<HuntingGroundAreaPoint, HuntingGroundAreaPoint>
    val orderPointCommand : RxCommand<PointWithOrderModel, HuntingGroundAreaPoint>


    /**
     * Each command must be assigned here because the vals have no initializer, and each is added
     * to disposables right after it is created, joining the view model's other disposables.
     */
    init {
        addPointCommand = RxCommand(AreaEditSingleFunction(this, 0))
		disposables.add(addPointCommand)
        removePointCommand = RxCommand(AreaEditSingleFunction(this, 1))
		disposables.add(removePointCommand)
        undoPointCommand = RxCommand(AreaEditSingleFunction(this, 2))
        disposables.add(undoPointCommand)
        redoPointCommand = RxCommand(AreaEditSingleFunction(this, 3))
        disposables.add(redoPointCommand)
		movePointCommand = RxCommand(AreaEditSingleFunction(this, 4))
		disposables.add(movePointCommand)
        orderPointCommand = RxCommand(AreaEditSingleFunction(this, 5))
        disposables.add(orderPointCommand)
	}


    override val undoCommand: RxCommand<Unit, HuntingGroundAreaPoint>
        get() = undoPointCommand


    override val deletePointCommand: RxCommand<HuntingGroundAreaPoint, HuntingGroundAreaPoint>
        get() = removePointCommand


    override val insertPointCommand: RxCommand<PointWithOrderModel, HuntingGroundAreaPoint>
        get() = orderPointCommand


	override fun reset() {

	}


    /**
     * Returns the same ObservableBoolean object as loading, not a copy, so observers of either see
     * the same changes.
     */
    override val isEditMode: ObservableBoolean
        get() = loading


    override val addGeoPointCommand: RxCommand<GeoPointModel, HuntingGroundAreaPoint>
        get() = addPointCommand


    override val redoCommand: RxCommand<Unit, HuntingGroundAreaPoint>
        get() = redoPointCommand
}
