/*
 * Shows the hunting-ground map tab. Ground selections from the view model open a hunting ground,
 * and locking the heading switches the screen to fullscreen. The Google map loads asynchronously:
 * onCreateView asks for it, and onMapReady applies defaults, clears it and hands it with the view
 * model to SelteRiaMapBinder. The binder and the selection subscription both go into
 * destroyDisposables, so they end when the fragment is destroyed.
 */
package de.melledor.spo.hunting.selteria.presentation.ui.maintabs

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.Observable
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.databinding.FragmentSelteRiaMapBinding
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.selteria.presentation.helpers.BottomSheetHelper
import de.melledor.spo.hunting.selteria.presentation.helpers.binders.SelteRiaMapBinder
import de.melledor.spo.hunting.selteria.presentation.helpers.binders.SwitchedFunctionConsumer
import de.melledor.spo.hunting.selteria.presentation.navigation.ISelteRiaMapNavigator
import de.melledor.spo.hunting.selteria.presentation.viewmodels.SelteRiaMapViewModel
import de.melledor.spo.hunting.shared.fragments.MapBaseFragment
import de.melledor.spo.hunting.shared.helpers.MapHelper
import javax.inject.Inject

class SelteRiaMapFragment : MapBaseFragment<FragmentSelteRiaMapBinding>(), OnMapReadyCallback {
    @Inject
    override lateinit var viewModel: SelteRiaMapViewModel

    @Inject
    lateinit var navigator: ISelteRiaMapNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected viewModel, which overrides the base
        // class's property, is set before the base class's onCreate runs.
        AndroidSupportInjection.inject(this)

        super.onCreate(savedInstanceState)

        viewModel.headingLocked.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Fires on every change of headingLocked and passes its current value, so locking
                // the heading enters fullscreen and unlocking leaves it.
                setFullscreen(viewModel.headingLocked.get())
            }
        })

        // Each result is cast to HuntingGroundModel before navigating, so a result of any other
        // type throws ClassCastException.
        viewModel.selectGroundCommand
            .results
            .subscribe(SwitchedFunctionConsumer(11) { navigator.openHuntingGround(it as HuntingGroundModel) })
            .addToDisposeBag(destroyDisposables)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base call's return value is discarded, and binding.root is returned below instead.
        super.onCreateView(inflater, container, savedInstanceState)

        // The safe cast yields null when no SupportMapFragment sits under R.id.map; getMapAsync is
        // then skipped and onMapReady is never called.
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment
        mapFragment?.getMapAsync(this)

        binding.viewModel = viewModel
        binding.navigator = navigator

        // The request is asynchronous, so permission may still be missing when onMapReady runs.
        requestLocationPermission()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Copies the global map mode into the view model on every resume, so a mode changed
        // elsewhere shows when the user returns to this tab.
        viewModel.mapMode.set(viewModel.globalSettings.mapMode)
    }

    override fun getLayoutResId() = R.layout.fragment_hunting_grounds_map

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding.modesPart as? ViewGroup)
            ?.let { BottomSheetHelper.create(it) }
    }

    /**
     * The lint suppression covers location-dependent map calls that run whether or not the
     * permission request has been granted.
     */
    @SuppressLint("MissingPermission")
    override fun onMapReady(map: GoogleMap) {
        MapHelper.applyMapDefaults(map)

        // Clearing after applyMapDefaults removes earlier markers and overlays before the binder
        // draws, while keeping the defaults just set.
        map.clear()

        SelteRiaMapBinder(map, viewModel, requireContext())
            .addToDisposeBag(destroyDisposables)
    }

    companion object {}
}
