/*
 * Shows one hunting ground on a Google map and connects the view model's command streams to
 * dialogs, navigation and map redraws. The map is requested lazily, either when a load succeeds or
 * in onCreateView if a ground is already loaded. onMapReady then builds the binder that every
 * reloadMap call depends on, which is why most callers check that it is initialized first. All
 * subscriptions are made in onCreate and released through disposeBag. Event-bus events, the heat
 * map sync callback and dialog callbacks also trigger redraws or navigation, and actions on shared
 * grounds go through runIfOnline.
 */
package de.melledor.spo.hunting.selteria.presentation.ui.tabs

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng

import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.GlobalApplication
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.extensions.className
import de.melledor.spo.hunting.core.extensions.value
import de.melledor.spo.hunting.databinding.FragmentHuntingGroundDetailsMapBinding
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.selteria.domain.models.GeoPointModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundDiaryModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundPoiModel
import de.melledor.spo.hunting.selteria.presentation.helpers.BottomSheetHelper
import de.melledor.spo.hunting.selteria.presentation.helpers.OnMarkerInfoWindowClickedCallback
import de.melledor.spo.hunting.selteria.presentation.helpers.binders.HuntingGroundDetailsMapBinder
import de.melledor.spo.hunting.selteria.presentation.interfaces.IHuntingGroundMapDetailsHandler
import de.melledor.spo.hunting.selteria.presentation.models.consts.HuntingGroundLayerMode
import de.melledor.spo.hunting.selteria.presentation.navigation.IHuntingGroundMapDetailsNavigator
import de.melledor.spo.hunting.selteria.presentation.ui.PoiMode
import de.melledor.spo.hunting.selteria.presentation.ui.dialogs.AddNewPoiDialog
import de.melledor.spo.hunting.selteria.presentation.ui.dialogs.AddNewPoiDialogCallback
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundDetailsMapViewModel
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundPoiViewModel
import de.melledor.spo.hunting.selteria.presentation.viewmodels.LayerModeException
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.HuntingGroundEvent
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings
import de.melledor.spo.hunting.shared.data.database.interfaces.IUserLocationCache
import de.melledor.spo.hunting.shared.dialogs.AlternativeInfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.InfoDialogCallback
import de.melledor.spo.hunting.shared.dialogs.InfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.MessageDataModel
import de.melledor.spo.hunting.shared.events.GroundGeofencingTurnedOffEvent
import de.melledor.spo.hunting.shared.events.MapFiltersChangedEvent
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.extensions.executeCommand
import de.melledor.spo.hunting.shared.fragments.MapBaseFragment
import de.melledor.spo.hunting.shared.helpers.MapHelper
import de.melledor.spo.hunting.shared.helpers.SystemServiceHelper
import de.melledor.spo.hunting.shared.models.map.BottomSheetMenuState
import de.melledor.spo.hunting.shared.services.HeatMapSyncFinishedCallback
import de.melledor.spo.hunting.shared.services.IHeatMapUpdater

import javax.inject.Inject

import org.greenrobot.eventbus.Subscribe

/**
 * One instance serves as the map-ready callback, the info-window listener, the new-POI dialog
 * callback, the heat map sync listener and the layout's details handler, so all of these paths
 * reach the same view model and navigator.
 */
class HuntingGroundDetailsMapFragment : MapBaseFragment<FragmentHuntingGroundDetailsMapBinding>(),
        OnMapReadyCallback,
        OnMarkerInfoWindowClickedCallback,
        AddNewPoiDialogCallback,
        HeatMapSyncFinishedCallback,
        IHuntingGroundMapDetailsHandler {

    companion object {}

    /**
     * Injected fields are filled in onCreate before super.onCreate and must not be read before
     * that.
     */
    @Inject
    lateinit var globalSettings: IGlobalSettings

    @Inject
    override lateinit var viewModel: HuntingGroundDetailsMapViewModel

    @Inject
    lateinit var navigator: IHuntingGroundMapDetailsNavigator

    @Inject
    lateinit var userLocationCache: IUserLocationCache

    @Inject
    lateinit var heatMapUpdater: IHeatMapUpdater

    @Inject
    lateinit var analyticsProvider: IAnalyticsProvider

    /**
     * Set only in onMapReady; until the map is ready, calls that may come early check
     * isInitialized before calling reloadMap.
     */
    lateinit var huntingGroundDetailsMapBinder: HuntingGroundDetailsMapBinder
    /**
     * Once this is set, neither the load result nor onCreateView asks the map fragment for a map
     * again.
     */
    lateinit var googleMap: GoogleMap

    override fun getLayoutResId(): Int = R.layout.fragment_hunting_ground_details_map

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to come before super.onCreate so the base class and the subscriptions
        // below find their injected fields set.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)

        // The view model is released together with the subscriptions collected in the same bag.
        viewModel.disposeWith(disposeBag)

        //map
        viewModel.loadCommand
                .results
                .subscribe {
                    // Only the first successful load requests the map; onMapReady is called later
                    // and asynchronously.
                    if (!::googleMap.isInitialized) {
                        (childFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment)?.getMapAsync(this)
                    }
                }.disposeWith(disposeBag)

        //poi
        viewModel.newPoiCommand
                .results
                .subscribe { info ->
                    if (isAdded && !isStateSaved) {
                        // The guard above skips the dialog when the fragment is detached or its
                        // state is saved, because showing a dialog after state saving throws.
                        val location = info.location
                        val screenPosition = info.screenPosition
                        val canAddPoi = viewModel.permissions.canEditMarkers.value
                        val canAddNoGo = viewModel.permissions.canEditBounds.value

                        // Each argument is added by reading the dialog's current bundle (or a new
                        // one when it is null) and writing it back, so all five keys build up in
                        // one bundle: screen x and y and the LatLng as JSON strings, and the two
                        // permission flags as booleans read at the moment the result arrives.
                        val dialog = AddNewPoiDialog()
                        val xArguments = dialog.arguments ?: Bundle()
                        xArguments.putString("x_position", GsonFactory.gson.toJson(screenPosition.x, Int::class.javaObjectType))
                        dialog.arguments = xArguments

                        val yArguments = dialog.arguments ?: Bundle()
                        yArguments.putString("y_position", GsonFactory.gson.toJson(screenPosition.y, Int::class.javaObjectType))
                        dialog.arguments = yArguments

                        val positionArguments = dialog.arguments ?: Bundle()
                        positionArguments.putString("poi_position", GsonFactory.gson.toJson(location, LatLng::class.java))
                        dialog.arguments = positionArguments

                        val poiArguments = dialog.arguments ?: Bundle()
                        poiArguments.putBoolean("can_add_poi", canAddPoi)
                        dialog.arguments = poiArguments

                        val noGoArguments = dialog.arguments ?: Bundle()
                        noGoArguments.putBoolean("can_add_nogo", canAddNoGo)
                        dialog.arguments = noGoArguments

                        // Setting the callback sends the user's choice back to onAddPoi, onAddNoGo
                        // or onCancel on this fragment.
                        dialog.callback = this
                        dialog.show(childFragmentManager, AddNewPoiDialog.className)
                    }
                }.disposeWith(disposeBag)

        viewModel.loadCommand
                .errors
                .subscribe {
                    // On failure the layers are redrawn, if the map is ready, and the screen is closed.
                    if (::huntingGroundDetailsMapBinder.isInitialized) {
                        huntingGroundDetailsMapBinder.reloadMap()
                    }
                    // The screen closes after a load error even when the map was never ready.
                    navigator.goBack()
                }.disposeWith(disposeBag)

        viewModel.settingsCommand
                .results
                .subscribe {
                    // The event is tracked even when no ground is loaded, but navigation happens
                    // only with a ground id.
                    analyticsProvider.trackEventWithParams(HuntingGroundEvent.SettingsOpen)
                    viewModel.ground.value?.let { navigator.openHuntingGroundById(it.id) }
                }.disposeWith(disposeBag)

        //layer mode errors
        viewModel.layerModeCommand
                .errors
                .subscribe {
                    // Only errors caused by a LayerModeException produce a dialog; any other error
                    // is ignored here, as is any error after state is saved.
                    if (!isStateSaved && it.cause is LayerModeException) {
                        // LivePosition, GeoFencing and HeatMap all map to the same premium
                        // message; any other mode gives null, so no dialog appears.
                        val messageModel = when ((it.cause as LayerModeException).layerMode) {
                            HuntingGroundLayerMode.LivePosition -> MessageDataModel(title = null, message = getString(R.string.hunting_ground_layer_premium))
                            HuntingGroundLayerMode.GeoFencing -> MessageDataModel(title = null, message = getString(R.string.hunting_ground_layer_premium))
                            HuntingGroundLayerMode.HeatMap -> MessageDataModel(title = null, message = getString(R.string.hunting_ground_layer_premium))
                            else -> null
                        }

                        messageModel?.let { message ->
                            AlternativeInfoDialogFragment.newInstance(message)
                                    .show(childFragmentManager, InfoDialogFragment.className)
                        }
                    }
                }.disposeWith(disposeBag)

        //toggle geofencing
        viewModel.geoFencingCommand
                .results
                .subscribe {
                    // A null layer set counts as not visible. If the geofencing layer is active,
                    // an info dialog is shown first and the location service is toggled only when
                    // it is dismissed; otherwise it is toggled at once.
                    val complianceVisible = viewModel.activeLayers.value?.contains(HuntingGroundLayerMode.GeoFencing) == true
                    if (complianceVisible) {
                        val messageModel = MessageDataModel(title = null, message = getString(R.string.hunting_ground_map_info_title), subtitle = getString(R.string.hunting_ground_map_info_message))
                        val dialog = AlternativeInfoDialogFragment.newInstance(messageModel)
                        dialog.callback = object : InfoDialogCallback {
                            override fun onInfoDismissed(id: Long) {
                                GlobalApplication.toggleLocationService()
                            }
                        }
                        dialog.show(childFragmentManager, InfoDialogFragment.className)
                    } else {
                        GlobalApplication.toggleLocationService()
                    }
                }.disposeWith(disposeBag)

        viewModel.heatMapCommand
                .results
                .subscribe {
                    // A heat map result toggles the location service and then redraws, if the map
                    // is ready.
                    GlobalApplication.toggleLocationService()
                    if (::huntingGroundDetailsMapBinder.isInitialized) {
                        huntingGroundDetailsMapBinder.reloadMap()
                    }
                }.disposeWith(disposeBag)

        viewModel.addAreaCommand
                .results
                .subscribe { area ->
                    viewModel.ground.value?.let { ground ->
                        viewModel.sheetState.value = BottomSheetMenuState.Hidden
                        // The sheet is hidden just above before opening the entry for the area id
                        // from the command's result; without a loaded ground nothing happens.
                        navigator.openEntryAt(ground, area.id)
                    }
                }.disposeWith(disposeBag)

        //layer period
        viewModel.layerPeriodCommand
                .results
                .subscribe {
                    if (::huntingGroundDetailsMapBinder.isInitialized) {
                        // A changed layer period needs a full redraw so the layers show data for
                        // the new period.
                        huntingGroundDetailsMapBinder.reloadMap()
                    }
                }.disposeWith(disposeBag)

        // Each map or POI change redraws the whole map through the binder.
        viewModel.mapChanges
                .subscribe {
                    huntingGroundDetailsMapBinder.reloadMap()
                }.disposeWith(disposeBag)

        viewModel.poiChanges.subscribe {
            huntingGroundDetailsMapBinder.reloadMap()
        }.disposeWith(disposeBag)
    }

    /**
     * Runs function unless the ground is shared and the device is offline, in which case the
     * screen closes instead. With no ground loaded, nothing runs. Example: a shared ground while
     * offline leads to goBack, and an unshared ground while offline runs function.
     */
    fun runIfOnline(function: () -> Unit) {
        viewModel.ground.value?.let {
            if (it.isShared && !SystemServiceHelper.isOnline(context)) {
                navigator.goBack()
            } else {
                function()
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // With a ground loaded but no map yet, the map is requested; if the binder already exists,
        // for example when the view is recreated, the map is only redrawn.
        if (viewModel.ground.value != null && !::googleMap.isInitialized) {
            (childFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment)?.getMapAsync(this)
        } else if (::huntingGroundDetailsMapBinder.isInitialized) {
            huntingGroundDetailsMapBinder.reloadMap()
        }

        // The layout calls back into the view model as layer handler and into this fragment as
        // details handler.
        binding.viewModel = viewModel
        binding.layerHandler = viewModel
        binding.permissionHelper = viewModel.permissions
        binding.detailsHandler = this

        requestLocationPermission()

        // The heat map points for this ground are synced, and onHeatMapSyncFinished redraws when
        // the sync completes.
        viewModel.ground.value?.let {
            heatMapUpdater.syncHeatMapPoints(it.id)
            heatMapUpdater.setHeatMapSyncListener(this)
        }

        return binding.root
    }

    override fun onDestroyView() {
        // The listener is cleared before the view goes away, so a later sync does not reach a
        // fragment without a view.
        heatMapUpdater.clearHeatMapSyncListener()
        super.onDestroyView()
    }

    /**
     * The listener works once: it is cleared after the first finished sync and is registered again
     * only in the next onCreateView.
     */
    override fun onHeatMapSyncFinished() {
        if (::huntingGroundDetailsMapBinder.isInitialized) {
            huntingGroundDetailsMapBinder.reloadMap()
        }
        heatMapUpdater.clearHeatMapSyncListener()
    }

    override fun shouldRegisterEventBus(): Boolean = true

    @Subscribe
    fun onGroundGeofencingTurnedOff(event: GroundGeofencingTurnedOffEvent) {
        // Events for other grounds are ignored; only a matching ground id turns geofencing off
        // through the view model.
        viewModel.ground.value?.let {
            if (it.id == event.groundId) {
                viewModel.externalTurnOffGeofencingCommand.executeCommand()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The title is set again on each resume and is null while no ground is loaded.
        postToolbarTitle(viewModel.ground.value?.name)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The bottom sheet behaviour is set up only when the binding's part is a ViewGroup.
        val bottomSheetLayout = binding.modesLayersPart
        if (bottomSheetLayout is ViewGroup) {
            BottomSheetHelper.create(bottomSheetLayout)
        }

        //show bottom sheet for new hunting grounds
        val isNewHuntingGround = arguments?.get("HuntingGroundDetailsMapFragment.isHuntingGroundNew")
        // The flag is read untyped, so only a real Boolean true opens the sheet. Resetting it to
        // false keeps the sheet closed when the fragment is recreated with the same arguments.
        if (isNewHuntingGround is Boolean && isNewHuntingGround) {
            viewModel.bottomSheetState.value = BottomSheetMenuState.Shown
            arguments?.putBoolean("HuntingGroundDetailsMapFragment.isHuntingGroundNew", false)
        }
    }

    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMap: GoogleMap) {
        // Defaults are applied and the map is cleared before it is stored, so the binder starts
        // drawing on an empty map.
        MapHelper.applyMapDefaults(googleMap)

        googleMap.clear()
        this.googleMap = googleMap

        // Creating the binder is what makes later reloadMap calls draw; it is released with the
        // fragment's other subscriptions.
        huntingGroundDetailsMapBinder = HuntingGroundDetailsMapBinder(googleMap, viewModel, requireContext(),
                this, userLocationCache, globalSettings)
                .also { it.disposeWith(disposeBag) }
    }

    /**
     * Diary info windows open their entry without the online check used for POI actions.
     */
    override fun onDiaryInfoWindowClicked(diary: HuntingGroundDiaryModel) {
        viewModel.sheetState.value = BottomSheetMenuState.Hidden
        navigator.openDiaryEntry(diary)
    }

    /**
     * A shared ground needs the device to be online; the POI then opens in Edit mode with its
     * model.
     */
    override fun onPoiInfoWindowClicked(poi: HuntingGroundPoiViewModel) {
        runIfOnline {
            viewModel.ground.value?.let {
                viewModel.sheetState.value = BottomSheetMenuState.Hidden
                navigator.showPoi(it, poi.model, PoiMode.Edit)
            }
        }
    }

    /**
     * When the details are dismissed, the selected POI is deleted through the view model, subject
     * to the same online check.
     */
    override fun onDetailsDismissed() {
        runIfOnline {
            viewModel.deleteSelectedPoiCommand.executeCommand()
        }
    }

    /**
     * A new POI model is built at the tapped latitude and longitude and opened in Add mode.
     */
    override fun onAddPoi(location: LatLng) {
        runIfOnline {
            viewModel.ground.value?.let { ground ->
                viewModel.sheetState.value = BottomSheetMenuState.Hidden
                navigator.showPoi(ground, HuntingGroundPoiModel(GeoPointModel(location.latitude, location.longitude)), PoiMode.Add)
            }
        }
    }

    /**
     * Cancelling the add dialog needs no action.
     */
    override fun onCancel() {}

    @Subscribe
    fun onFilterSelected(event: MapFiltersChangedEvent) {
        // The wind layer is updated before the redraw, so the redrawn map uses the new filters.
        viewModel.updateWindLayer()
        huntingGroundDetailsMapBinder.reloadMap()
    }

    /**
     * Hides the sheet and opens the location screen for the given position, under the same online
     * check.
     */
    fun onDiaryEntry(position: LatLng) {
        runIfOnline {
            viewModel.ground.value?.let { ground ->
                viewModel.sheetState.value = BottomSheetMenuState.Hidden
                navigator.openLocation(ground, position)
            }
        }
    }

    /**
     * Hides the sheet and passes the ground to the navigator's openShare, under the same online
     * check.
     */
    override fun onAddNoGo(latLng: LatLng) {
        runIfOnline {
            viewModel.ground.value?.let {
                viewModel.sheetState.value = BottomSheetMenuState.Hidden
                navigator.openShare(it)
            }
        }
    }
}
