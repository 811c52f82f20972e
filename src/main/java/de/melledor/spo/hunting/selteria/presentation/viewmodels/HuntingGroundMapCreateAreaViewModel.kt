/*
 * Backs the screen for drawing a new hunting ground area on the map. Point editing (selection,
 * add, insert, move, delete, undo, redo and edit mode) is forwarded to the shared area editor view
 * model, so the editor and this screen work on the same objects. A command toggles the bottom
 * sheet state. The save command runs SaveAreaProfileFunction, which reads the cached profile and
 * builds a HuntingGroundModel from the current points. The editor and both commands are registered
 * in the base class's disposables.
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.patloew.rxlocation.RxLocation

import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.selteria.domain.models.GeoPointModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundAreaPoint
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.selteria.presentation.helpers.AzimuthProvider
import de.melledor.spo.hunting.selteria.presentation.helpers.HuntingGroundAreaEditorViewModel
import de.melledor.spo.hunting.selteria.presentation.helpers.IMapAreaComputeUtil
import de.melledor.spo.hunting.selteria.presentation.helpers.MapAreaComputeUtil
import de.melledor.spo.hunting.selteria.presentation.helpers.PointWithOrderModel
import de.melledor.spo.hunting.selteria.presentation.interfaces.IHuntingGroundAreaEditor
import de.melledor.spo.hunting.profile.tabs.myprofile.models.api.MyProfileMapper
import de.melledor.spo.hunting.profile.tabs.myprofile.services.IMyProfileService
import de.melledor.spo.hunting.shared.models.map.BottomSheetMenuState
import de.melledor.spo.hunting.shared.providers.AnalyticsProvider
import de.melledor.spo.hunting.shared.providers.settings.GlobalSettings
import de.melledor.spo.hunting.shared.services.LocationProvider
import de.melledor.spo.hunting.shared.viewmodels.MapViewModelAbstract

import io.reactivex.Single

import javax.inject.Inject

import kotlin.Unit

class HuntingGroundMapCreateAreaViewModel @Inject constructor(azimuthProvider: AzimuthProvider,
                                                              rxLocation: RxLocation,
                                                              areaEditorViewModel: HuntingGroundAreaEditorViewModel,
                                                              locationProvider: LocationProvider,
                                                              computeUtil: MapAreaComputeUtil,
                                                              globalSettings: GlobalSettings,
                                                              analyticsProvider: AnalyticsProvider,
                                                              val profileService: IMyProfileService,
                                                              val profileMapper: MyProfileMapper) :
    MapViewModelAbstract(azimuthProvider, rxLocation, locationProvider, analyticsProvider, globalSettings),
    IHuntingGroundAreaEditor {

    /**
     * Exposed through the interface type so SaveAreaModelFunction can compute the area of the
     * drawn points.
     */
    val computeUtil: IMapAreaComputeUtil = computeUtil

    // Switches the bottom sheet between shown and hidden
    val toggleBottomSheetCommand = RxCommand<Unit, Unit> {
        // Only Shown and Hidden swap with each other; null or any other state is left as it is.
        // For example, Shown becomes Hidden, and the next run turns it back to Shown.
        when (bottomSheetState2.get()) {
            BottomSheetMenuState.Shown -> bottomSheetState2.set(BottomSheetMenuState.Hidden)
            BottomSheetMenuState.Hidden -> bottomSheetState2.set(BottomSheetMenuState.Shown)
            else -> Unit
        }
        // Emits Unit at once, because the toggle has no result to report.
        Single.just(Unit)
    }.also { disposables.add(it) }

    /**
     * Starts as Shown, so the first toggle hides the sheet.
     */
    val bottomSheetState2 = ObservableField(BottomSheetMenuState.Shown)
    /**
     * SaveAreaProfileFunction only keeps this reference and reads the view model when the command
     * runs, so passing this during construction is fine.
     */
    val save = RxCommand<Unit, HuntingGroundModel>(SaveAreaProfileFunction(this)).also { disposables.add(it) }

    init {
        // Ties the editor's lifetime to this view model's disposables, so both are released
        // together.
        areaEditorViewModel.addToDisposeBag(disposables)
    }

    // Nothing to reset while creating a new area
    override fun reset() {

    }

    /**
     * Each override hands out the editor's own object, not a new one, so the screen binds to the
     * editor's state and commands.
     */
    override val selectedPoint: ObservableField<HuntingGroundAreaPoint> = areaEditorViewModel.selectedPoint

    override val redoCommand: RxCommand<Unit, HuntingGroundAreaPoint> = areaEditorViewModel.redoCommand

    /**
     * This is the same list instance the editor commands change, and saving reads it. Points added
     * or deleted through the editor appear here without any copying.
     */
    override val points: ArrayList<HuntingGroundAreaPoint> = areaEditorViewModel.points

    override val isEditMode: ObservableBoolean = areaEditorViewModel.isEditMode
    override val addGeoPointCommand: RxCommand<GeoPointModel, HuntingGroundAreaPoint> = areaEditorViewModel
        .addGeoPointCommand

    override val deletePointCommand: RxCommand<HuntingGroundAreaPoint, HuntingGroundAreaPoint> = areaEditorViewModel.deletePointCommand
    override val undoCommand: RxCommand<Unit, HuntingGroundAreaPoint> = areaEditorViewModel.undoCommand
    override val movePointCommand: RxCommand<HuntingGroundAreaPoint, HuntingGroundAreaPoint> = areaEditorViewModel.movePointCommand
    override val insertPointCommand: RxCommand<PointWithOrderModel, HuntingGroundAreaPoint> = areaEditorViewModel.insertPointCommand
}
