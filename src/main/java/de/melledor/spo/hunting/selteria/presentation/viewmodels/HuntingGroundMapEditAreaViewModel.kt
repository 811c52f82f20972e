/*
 * Backs the map screen where a hunting ground's outline or one of its no-go areas is edited. Point
 * editing is delegated to the injected area editor view model, whose list, selection, loading flag
 * and point commands are re-exposed for the IHuntingGroundAreaEditor contract. initCommand must
 * run first. It sets screenMode, selectedAreaId and huntingGround, creates a points checker and
 * seeds points from the ground. rxSaveAreaCommand rebuilds the ground from the edited points,
 * sends the change to the area or ground hub service depending on the mode, and maps the reply
 * through RecreatedAreaMapper; errors go through ViewModelSubscribe instead.
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.patloew.rxlocation.RxLocation

import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.corecommand.rx.RxCommandProgress
import de.melledor.spo.hunting.selteria.domain.hub.interfaces.services.IAreaHubService
import de.melledor.spo.hunting.selteria.domain.hub.interfaces.services.IHuntingGroundInfoHubService
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundAreaModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundAreaPoint
import de.melledor.spo.hunting.selteria.domain.models.consts.HuntingGroundAreaType
import de.melledor.spo.hunting.selteria.domain.services.ISelteRiaService
import de.melledor.spo.hunting.selteria.presentation.helpers.AzimuthProvider
import de.melledor.spo.hunting.selteria.presentation.helpers.EditHuntingGroundRecreator
import de.melledor.spo.hunting.selteria.presentation.helpers.HuntingGroundAreaEditorViewModel
import de.melledor.spo.hunting.selteria.presentation.helpers.IEditHuntingGroundRecreator
import de.melledor.spo.hunting.selteria.presentation.helpers.algorithms.pointcohesion.HuntingGroundPointsIncludingCheckerFactory
import de.melledor.spo.hunting.selteria.presentation.helpers.algorithms.pointcohesion.interfaces.IHuntingGroundPointsIncludingChecker
import de.melledor.spo.hunting.selteria.presentation.helpers.algorithms.pointcohesion.interfaces.IHuntingGroundPointsIncludingCheckerFactory
import de.melledor.spo.hunting.selteria.presentation.interfaces.IHuntingGroundAreaEditor
import de.melledor.spo.hunting.selteria.presentation.models.consts.EditAreaScreenMode
import de.melledor.spo.hunting.shared.models.map.BottomSheetMenuState
import de.melledor.spo.hunting.shared.providers.AnalyticsProvider
import de.melledor.spo.hunting.shared.providers.settings.GlobalSettings
import de.melledor.spo.hunting.shared.services.LocationProvider
import de.melledor.spo.hunting.shared.viewmodels.MapViewModelAbstract

import io.reactivex.Single

import javax.inject.Inject

class HuntingGroundMapEditAreaViewModel @Inject constructor(
    azimuthProvider: AzimuthProvider,
    rxLocation: RxLocation,
    areaEditorViewModel: HuntingGroundAreaEditorViewModel,
    locationProvider: LocationProvider,
    val selteRiaService: ISelteRiaService,
    pointsCohesionCheckerFactory: HuntingGroundPointsIncludingCheckerFactory,
    editHuntingGroundRecreator: EditHuntingGroundRecreator,
    globalSettings: GlobalSettings,
    analyticsProvider: AnalyticsProvider,
    val areaHubService: IAreaHubService,
    private val groundHubService: IHuntingGroundInfoHubService
) : MapViewModelAbstract(azimuthProvider, rxLocation, locationProvider, analyticsProvider, globalSettings),
    IHuntingGroundAreaEditor {

    /**
     * These are exposed as their interface types: init uses the factory, and the save request uses
     * the recreator.
     */
    val pointsCohesionCheckerFactory: IHuntingGroundPointsIncludingCheckerFactory = pointsCohesionCheckerFactory
    val huntingGroundRecreator: IEditHuntingGroundRecreator = editHuntingGroundRecreator

    /**
     * Each of these members is read once at construction from the area editor view model.
     */
    override val points = areaEditorViewModel.points
    val loading = areaEditorViewModel.loading
    override val addGeoPointCommand = areaEditorViewModel.addPointCommand
    override val undoCommand = areaEditorViewModel.undoPointCommand
    override val movePointCommand = areaEditorViewModel.movePointCommand
    override val selectedPoint = areaEditorViewModel.selectedPoint
    override val deletePointCommand = areaEditorViewModel.removePointCommand
    override val redoCommand = areaEditorViewModel.redoPointCommand
    override val insertPointCommand = areaEditorViewModel.orderPointCommand
    /**
     * Set only in init, so reading it before initCommand has run, for example in the save request,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var screenMode: EditAreaScreenMode

    override val isEditMode: ObservableBoolean
        get() = loading

    /**
     * Stays -1 until init fills it from the init model's pointCount. In EditNoGoArea mode it is
     * matched against area ids.
     */
    var selectedAreaId = -1

    /**
     * Null until init. While it is null, saveAreaRequest and removeNoGoArea both return null
     * instead of a Single.
     */
    internal var huntingGround: HuntingGroundModel? = null

    /**
     * Set only when init receives a ground, since the checker is created from the factory only in
     * that case.
     */
    var pointsChecker: IHuntingGroundPointsIncludingChecker? = null

    /**
     * Looks for the point with order 0 and runs deletePointCommand on it only while loading is
     * false. If there is no such point, or loading is true, it does nothing and just yields Unit.
     */
    private val saveAreaPointFunction = { _: Unit ->
        val firstPoint = points.firstOrNull { p -> p.order == 0 }
        if (firstPoint != null && !loading.getBooleanValue()) {
            deletePointCommand.execute(firstPoint)
        }
    }

    override fun reset() {}

    val confirmCommand = RxCommand<Unit, Unit>(saveAreaPointFunction).apply { disposeBag.add(this) }
    /**
     * Starts hidden; toggleMenuFunction switches it between Shown and Hidden.
     */
    val bottomSheetState3 = ObservableField<BottomSheetMenuState>(BottomSheetMenuState.Hidden)

    /**
     * Any other state, including null from get(), is left as it is.
     */
    private val toggleMenuFunction = { _: Unit ->
        when (bottomSheetState3.get()) {
            BottomSheetMenuState.Shown -> bottomSheetState3.set(BottomSheetMenuState.Hidden)
            BottomSheetMenuState.Hidden -> bottomSheetState3.set(BottomSheetMenuState.Shown)
            else -> Unit
        }
    }

    val toggleMenuCommand = RxCommand<Unit, Unit>(toggleMenuFunction).apply { disposeBag.add(this) }

    /**
     * Succeeds when the edited points can be saved: at least three, all inside the ground.
     */
    val rxCheckIfCanSaveAreaCommand = RxCommand<Unit, Any> { Single.create(HuntingGroundEditAreaEmitter(this, 1)) }
        .apply { disposeBag.add(this) }

    //region save command
    private val saveAreaRequest = { _: Unit ->
        val hg = huntingGround

        if (hg != null) {
            // The recreated model supplies the size total sent with the change, and it is also
            // handed to RecreatedAreaMapper.
            val model = huntingGroundRecreator.recreate(hg, points, screenMode, selectedAreaId)

            // Used as an expression over all three modes; each branch yields the hub service's
            // Single, which is then flatMapped.
            when (screenMode) {
                // A new area is built from the current points with type NoGoArea.
                EditAreaScreenMode.NewNoGoArea -> areaHubService.addArea(HuntingGroundAreaModel(HuntingGroundAreaType.NoGoArea, points), model.noGoSizeTotal)
                EditAreaScreenMode.EditNoGoArea -> {
                    // first throws NoSuchElementException if the recreated model has no area with
                    // selectedAreaId. Because this runs inside saveArea's flatMap, the error
                    // reaches saveAreaErrorMapper.
                    val area = model.areas.first { a -> a.id == selectedAreaId }

                    areaHubService.updateArea(area, model.noGoSizeTotal)
                }
                // In ground mode, the edited points are sent as the new outline together with the
                // recreated ground size.
                EditAreaScreenMode.EditHuntingGround -> groundHubService.updatePoints(points, model.groundSizeTotal)
            }.flatMap(RecreatedAreaMapper(this, model))
        } else null
    }

    /**
     * Passes the error, 0 and this view model to ViewModelSubscribe, then casts whatever it emits
     * to HuntingGroundModel; any other type fails with ClassCastException.
     */
    private val saveAreaErrorMapper = { error: Throwable -> Single.create(ViewModelSubscribe(0, error, this)).map { it as HuntingGroundModel } }

    val rxSaveAreaCommand = RxCommand<Unit, HuntingGroundModel>(::saveArea).apply { disposeBag.add(this) }
    val saveAreaProgress = RxCommandProgress(rxSaveAreaCommand).apply { addTo(disposeBag) }

    /**
     * The order-0 point handling runs before the save request. A null result from saveAreaRequest
     * makes flatMap signal a NullPointerException, and that error, like any other in the chain, is
     * replaced by saveAreaErrorMapper's Single.
     */
    private fun saveArea(u: Unit) = Single.just(u)
        .map { saveAreaPointFunction(it) }
        .flatMap { saveAreaRequest(it) }
        .onErrorResumeNext { error: Throwable -> saveAreaErrorMapper(error) }
    //endregion

    //region delete NoGo
    val rxRemoveNoGoAreaCommand = RxCommand<Unit, HuntingGroundModel>(::removeNoGoArea).apply { disposeBag.add(this) }
    /**
     * Tracks the running state of rxRemoveNoGoAreaCommand for the view.
     */
    val removeNoGoAreaProgress = RxCommandProgress(rxRemoveNoGoAreaCommand).apply { addTo(disposeBag) }

    /**
     * Returns null when init set no ground. Otherwise it asks selteRiaService to create a hunting
     * ground from the stored model.
     */
    private fun removeNoGoArea(u: Unit): Single<HuntingGroundModel>? =
        huntingGround?.let { model ->
            Single.just(selectedAreaId).flatMap { _: Int -> selteRiaService.createHuntingGround(model) }
        }
    //endregion

    //region initialisation
    val initCommand = RxCommand<HuntingGroundMapEditAreaInitModel, Unit>(::init).apply { disposeBag.add(this) }

    /**
     * screenMode is assigned before getPointsByAreaId reads it. For example, mode EditNoGoArea
     * with pointCount 5 loads the sorted points of the area with id 5, or no points if no area has
     * that id.
     */
    private fun init(m: HuntingGroundMapEditAreaInitModel): Single<Unit> {
        screenMode = m.mode
        selectedAreaId = m.pointCount
        huntingGround = m.huntingGroundModel

        // A null ground creates no checker, so pointsChecker keeps whatever value it had before.
        val pCohesionChecker = m.huntingGroundModel?.let {
            pointsCohesionCheckerFactory.create(m.mode) }

        pCohesionChecker?.let { pointsChecker = it }

        // addAll appends to the existing contents of points; a null ground adds nothing.
        points.addAll(m.huntingGroundModel?.getPointsByAreaId(screenMode, m.pointCount) ?: listOf())

        return Single.just(Unit)
    }
    //endregion
}

/**
 * The points the edit screen starts from: none for a new no-go area, the selected no-go area's
 * points, or the ground's own outline.
 */
private fun HuntingGroundModel.getPointsByAreaId(mode: EditAreaScreenMode, areaId: Int): List<HuntingGroundAreaPoint> =
    when (mode) {
        EditAreaScreenMode.NewNoGoArea -> listOf()
        // An id with no matching area gives an empty list rather than an error.
        EditAreaScreenMode.EditNoGoArea -> areas.firstOrNull { it.id == areaId }?.sortedPoints ?: listOf()
        EditAreaScreenMode.EditHuntingGround -> sortedPoints
    }
