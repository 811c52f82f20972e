/*
 * A dashboard card that shows hunting ground positions on an embedded map and opens the diary in
 * SelteRia mode on any map or marker tap. The constructor inflates the layout, injects the
 * location provider and settings, binds clicks, then creates the MapView and requests the map.
 * When the map is ready, onMapReady applies defaults and adds click listeners once the map has
 * loaded. If a model is set by then, it also hands the model's positions and the last known
 * location to MapHelper for the camera.
 */
package de.melledor.spo.hunting.dashboard.views.cards

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import butterknife.ButterKnife
import butterknife.OnClick
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.dashboard.dagger.DashboardComponent
import de.melledor.spo.hunting.dashboard.models.cards.DashboardDiaryHuntingGroundCardModel
import de.melledor.spo.hunting.dashboard.models.cards.interfaces.IDashboardCardModel
import de.melledor.spo.hunting.databinding.WidgetDashboardDiaryHuntingGroundBinding
import de.melledor.spo.hunting.diary.enums.DiaryMode
import de.melledor.spo.hunting.diary.fragments.DiaryMainFragment
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings
import de.melledor.spo.hunting.shared.dagger.interfaces.ILocationProvider
import de.melledor.spo.hunting.shared.helpers.MapHelper
import javax.inject.Inject

/** Dashboard card, shows hunting ground position on map. */
class DashboardDiaryHuntingGroundCardView @JvmOverloads constructor(
    context: Context, component: DashboardComponent
) : BaseCardView(context), GoogleMap.OnMapClickListener, OnMapReadyCallback, GoogleMap.OnMarkerClickListener {

    /** Binding. */
    var binding: WidgetDashboardDiaryHuntingGroundBinding =
        DataBindingUtil.inflate<WidgetDashboardDiaryHuntingGroundBinding>(
            LayoutInflater.from(context), R.layout.widget_dashboard_diary_hunting_ground, this, true
        )

    /** Location provider. */
    @Inject
    lateinit var locationService: ILocationProvider

    @Inject
    lateinit var globalSettings: IGlobalSettings

    /** View model. */
    var viewModel: DashboardDiaryHuntingGroundCardModel? = null

    init {
        // Runs before the map is requested below, so locationService is set by the time onMapReady
        // reads it.
        component.injectDiaryHuntingGroundCardView(this)
        ButterKnife.bind(this, binding.root)

        // init map
        binding.mapView.onCreate(null)
        // The map arrives later through onMapReady; no map listeners exist until then.
        binding.mapView.getMapAsync(this)
    }

    override fun getModel(): IDashboardCardModel? {
        return viewModel
    }

    /**
     * Only stores the model; its positions are read when onMapReady runs.
     */
    override fun setModel(viewModel: IDashboardCardModel) {
        this.viewModel = viewModel as DashboardDiaryHuntingGroundCardModel

    }

    @OnClick
    fun openHuntingGround() {
        mainActivityCallback.onMainSectionSelected(DiaryMainFragment.newInstance(DiaryMode.SelteRia))
    }

    override fun onMapClick(point: LatLng) {
        openHuntingGround()
    }

    /** Initialize map. */
    override fun onMapReady(googleMap: GoogleMap) {
        MapHelper.applyMapDefaults(googleMap)
        // Listeners are attached only after the map has loaded, so taps before that open nothing.
        googleMap.setOnMapLoadedCallback {
            googleMap.setOnMapClickListener(this)
            googleMap.setOnMarkerClickListener(this)
        }
        // Without a model the camera stays where the map defaults leave it.
        viewModel?.let {
            MapHelper.moveCameraLater(googleMap, it.positionsList, locationService.getLastLocation())
        }
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        openHuntingGround()
        // Returning true consumes the tap, so the map's default marker handling does not run.
        return true
    }

    companion object {}
}
