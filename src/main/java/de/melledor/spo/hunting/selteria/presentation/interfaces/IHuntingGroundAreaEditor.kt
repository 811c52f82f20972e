/*
 * Contract for editing a hunting ground area as a list of points. Each command takes a geo point,
 * an existing point or a point with its order, and yields a HuntingGroundAreaPoint. Observable
 * fields expose the selection and edit mode to data binding.
 */
package de.melledor.spo.hunting.selteria.presentation.interfaces

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.selteria.domain.models.GeoPointModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundAreaPoint
import de.melledor.spo.hunting.selteria.presentation.helpers.PointWithOrderModel

interface IHuntingGroundAreaEditor {
    /**
     * This is a plain ArrayList rather than an observable, so adding or removing points does not
     * by itself notify bound views.
     */
    val points: ArrayList<HuntingGroundAreaPoint>
    val selectedPoint: ObservableField<HuntingGroundAreaPoint>
    val isEditMode: ObservableBoolean

    val addGeoPointCommand: RxCommand<GeoPointModel, HuntingGroundAreaPoint>
    val movePointCommand: RxCommand<HuntingGroundAreaPoint, HuntingGroundAreaPoint>
    val deletePointCommand: RxCommand<HuntingGroundAreaPoint, HuntingGroundAreaPoint>
    val insertPointCommand: RxCommand<PointWithOrderModel, HuntingGroundAreaPoint>

    val undoCommand: RxCommand<Unit, HuntingGroundAreaPoint>
    val redoCommand: RxCommand<Unit, HuntingGroundAreaPoint>

    fun reset()
}
