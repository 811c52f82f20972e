/*
 * Lets the user set shooter and target positions on a diary map by long click and by dragging
 * markers, writing each position into the inherited positionShooter or positionTarget field.
 * Start, end, hunting ground and POI values come from the edit view model and go to the DiaryMap
 * base. The init block registers this object as long-click and drag listener, plus a camera
 * listener that switches which marker may be dragged.
 */
package de.melledor.spo.hunting.diary.adapters

import android.content.Context

import androidx.databinding.ObservableField

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.diary.viewmodels.DiaryBaseEntryViewModel
import de.melledor.spo.hunting.diary.viewmodels.tabs.entry.DiaryEntryEditViewModel
import de.melledor.spo.hunting.selteria.presentation.helpers.HuntingGroundAreaSettings
import de.melledor.spo.hunting.shared.dagger.interfaces.ILocationProvider

class DiaryEditableMap(context: Context,
                       googleMap: GoogleMap,
                       val locationService: ILocationProvider,
                       viewModel: DiaryEntryEditViewModel,
                       groundAreasSettings: HuntingGroundAreaSettings
) : DiaryMap(
    context,
    googleMap,
    viewModel.startLocation,
    viewModel.endLocation,
    viewModel.selectedHuntingGround,
    viewModel.huntingGroundPois,
    groundAreasSettings,
    null
), GoogleMap.OnMapLongClickListener, GoogleMap.OnMarkerDragListener {

    /**
     * Held as the base view model type. Only its showShotFields flag is read here, to decide
     * whether a long click may fill the target.
     */
    private val viewModel: DiaryBaseEntryViewModel = viewModel

    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        googleMap.setOnMapLongClickListener(this)
        googleMap.setOnMarkerDragListener(this)

        googleMap.setOnCameraChangeListener {
            val target = it?.target ?: return@setOnCameraChangeListener

            val mapCenter = googleMap.projection.visibleRegion.latLngBounds.center
            val latitudeDiff = target.latitude - mapCenter.latitude
            val longitudeDiff = target.longitude - mapCenter.longitude
            // Draggability depends on where the camera target lies against the visible center.
            // Target 50.1/8.0 against center 50.0/8.1 gives diffs +0.1 and -0.1, so only the
            // shooter marker is draggable. If both diffs are zero, neither marker is.
            val showShooterMarker = latitudeDiff > DEFAULT_VALUE && longitudeDiff < DEFAULT_VALUE
            val showTargetMarker = latitudeDiff < DEFAULT_VALUE && longitudeDiff > DEFAULT_VALUE
            shooterMarker?.isDraggable = showShooterMarker
            targetMarker?.isDraggable = showTargetMarker
        }

    }

    //Triggered by long click on map
    override fun onMapLongClick(position: LatLng) {
        //Pick the first of shooter/target position that is still empty, in that order
        val field: ObservableField<LatLng?>? =
            if (viewModel.showShotFields.getBooleanValue()) {
                // With shot fields shown and the shooter already set, a long click fills the
                // target only while the target is empty. Once both are set, long clicks change
                // nothing.
                if (positionShooter.getFieldValue() != null) {
                    positionTarget.takeIf { it.getFieldValue() == null }
                } else {
                    positionShooter
                }
            } else {
                // Without shot fields, a long click never fills the target.
                positionShooter.takeIf { it.getFieldValue() == null }
            }
        field?.setFieldValue(position)
    }

    /**
     * Drag end reuses the start logic, so the position is written when dragging begins and again
     * at the final spot. Moves in between are ignored.
     */
    override fun onMarkerDragEnd(marker: Marker) { onMarkerDragStart(marker) }

    override fun onMarkerDrag(marker: Marker) { }

    override fun onMarkerDragStart(marker: Marker) {
        // Any marker other than shooter or target maps to null and leaves both fields unchanged.
        val field: ObservableField<LatLng?>? = when(marker) {
            shooterMarker -> positionShooter
            targetMarker -> positionTarget
            else -> null
        }
        field?.setFieldValue(marker.position)
    }


    /**
     * Both factory overrides make the base marker options draggable from creation, until the
     * camera listener changes that.
     */
    override fun createShooterMarker(shooter: LatLng): MarkerOptions {
        return super.createShooterMarker(shooter).also { it.draggable(true) }
    }

    override fun createTargetMarker(target: LatLng): MarkerOptions {
        return super.createTargetMarker(target).also { it.draggable(true) }
    }
}
