/*
 * Shows diary entries and hunting ground areas on a Google map inside a tab, with a toolbar menu
 * for the compass and help. onCreate injects dependencies and routes the view model's selection
 * results to the navigator. onCreateView runs the init command, binds the view model, asks for the
 * map asynchronously and requests location permission. When the map arrives, onMapReady stores it,
 * applies defaults, attaches a DiaryHuntingMapBinder with this fragment as its Callback, sets an
 * info window adapter, then frames the camera.
 */
package de.melledor.spo.hunting.diary.fragments.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng

import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.databinding.FragmentDiarySelteRiaBinding
import de.melledor.spo.hunting.diary.adapters.HuntingGroundInfoWindowAdapter
import de.melledor.spo.hunting.diary.helpers.binders.DiaryHuntingMapBinder
import de.melledor.spo.hunting.diary.models.IDiaryEntryModel
import de.melledor.spo.hunting.diary.navigation.tabs.IDiaryHuntingGroundNavigator
import de.melledor.spo.hunting.diary.viewmodels.tabs.DiarySelteRiaViewModel
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings
import de.melledor.spo.hunting.shared.dagger.interfaces.ILocationProvider
import de.melledor.spo.hunting.shared.extensions.subscribeCommand
import de.melledor.spo.hunting.shared.fragments.MapBaseFragment
import de.melledor.spo.hunting.shared.helpers.MapHelper

import javax.inject.Inject

class DiaryHuntingGroundFragment : MapBaseFragment<FragmentDiarySelteRiaBinding>(), DiaryHuntingMapBinder.Callback, OnMapReadyCallback {

    @Inject
    override lateinit var viewModel: DiarySelteRiaViewModel

    @Inject
    lateinit var navigator: IDiaryHuntingGroundNavigator

    @Inject
    lateinit var locationProvider: ILocationProvider

    @Inject
    lateinit var globalSettings: IGlobalSettings

    /**
     * Stays null until onMapReady runs, so any earlier onSelectionCleared call passes null to
     * MapHelper.
     */
    private var googleMap: GoogleMap? = null

    override fun getToolbarTitle(): String? = getString(R.string.main_navigation_item_diary_hunting_ground)
    override fun getLayoutResId(): Int = R.layout.fragment_diary_hunting_grounds

    override fun onEntrySelected(model: IDiaryEntryModel) {
        navigator.openEntry(model)
    }

    // Fits the camera to all diary entry positions followed by all hunting ground outline points
    override fun onSelectionCleared() {
        // Entries whose mapLatLng is null are dropped by mapNotNull, and each area contributes its
        // sortedPoints in order.
        MapHelper.moveCameraLater(googleMap, viewModel.diaryEntries.mapNotNull { it.mapLatLng } + viewModel.selteRia.map { area -> area.sortedPoints.map { LatLng(it.latitude, it.longitude) } }.flatten(), locationProvider.getLastLocation())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate and the lines below, because reading an unset lateinit
        // field such as viewModel throws UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)

        viewModel.addToDisposeBag(disposeBag)

        // Each result of selectCommand opens that hunting ground; the subscription joins
        // disposeBag with the view model.
        viewModel.selectCommand.results.subscribe { huntingGround -> navigator.openHuntingGround(huntingGround) }.addToDisposeBag(disposeBag)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        this.menu = menu
        menuInflater = inflater
        // Any items already in the menu are removed first, so only menu_diary's items remain.
        menu.clear()
        inflater.inflate(R.menu.menu_diary, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Without this call, Android would not invoke onCreateOptionsMenu or onOptionsItemSelected
        // for this fragment.
        setHasOptionsMenu(true)

        viewModel.initCommand.subscribeCommand()
        binding.viewModel = viewModel
        (childFragmentManager.findFragmentById(R.id.diary_hunting_grounds_map_fragment) as? SupportMapFragment)?.getMapAsync(this)

        requestLocationPermission()

        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_navigation_menu_compass -> {
                navigator.openCompass()
                return true
            }

            R.id.action_diary_help -> {
                navigator.showHelp()
                return true
            }
        }

        // Returning false for unhandled items lets other menu handlers process them.
        return false
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap

        MapHelper.applyMapDefaults(googleMap)

        // The binder instance is not stored; this fragment is passed as its Callback.
        DiaryHuntingMapBinder(requireContext(), googleMap, viewModel, this, globalSettings)

        googleMap.setInfoWindowAdapter(HuntingGroundInfoWindowAdapter(requireContext(), globalSettings))

        // Runs after googleMap is assigned, so the first camera fit has a map to move.
        onSelectionCleared()
    }
}
