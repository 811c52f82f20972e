/*
 * Builds marker info windows for the diary map. POI markers, recognised by a PoiMarkerData tag,
 * get a popup with the category name, the marker title and the snippet. Every other marker gets a
 * window with just its title. getInfoWindow returns a view on every path, so the map never falls
 * back to getInfoContents.
 */
package de.melledor.spo.hunting.diary.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.databinding.DataBindingUtil

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.databinding.MapEntryInfoWindowBinding
import de.melledor.spo.hunting.databinding.WindowPoiMarkerPopupBinding
import de.melledor.spo.hunting.selteria.presentation.helpers.PoiMarkerData

class DiaryEntryInfoWindowAdapter(private val context: Context) : GoogleMap.InfoWindowAdapter {

    private val showPoi : Boolean = true

    override fun getInfoContents(marker: Marker): View? {
        return null
    }

    /**
     * The views are inflated without a parent, because the map renders the returned view itself.
     */
    @SuppressLint("InflateParams")
    override fun getInfoWindow(marker: Marker): View? {
        return if (marker.getTag() is PoiMarkerData)
            if (showPoi) {
                val binding = DataBindingUtil.inflate<WindowPoiMarkerPopupBinding>(
                    LayoutInflater.from(context),
                    R.layout.window_poi_marker_popup,
                    null,
                    false,
                    null
                )
                val data = marker.getTag() as PoiMarkerData?
                val title = data?.poiCategory?.nameId
                // A null title also counts as empty here, since null != false is true. In that
                // case the detail text and the divider are hidden.
                if (marker.getTitle()?.isEmpty() != false) {
                    binding.detailText.visibility = View.GONE
                    binding.separator.divider.visibility = View.GONE
                } else {
                    binding.detailText.text = marker.getTitle() ?: ""
                }
                // The popup title is the string resource named by the POI category, or empty when
                // the tag or category is missing.
                binding.titleText.text = title?.let { context.getText(it) } ?: ""
                binding.subtitleText.text = marker.getSnippet()
                binding.executePendingBindings()
                binding.root
            } else {
            LayoutInflater.from(context).inflate(R.layout.view_empty, null)
        } else {
            val binding = DataBindingUtil.inflate<MapEntryInfoWindowBinding>(
                LayoutInflater.from(context),
                R.layout.map_entry_info_window,
                null,
                false,
                null
            )
            binding.titleText.text = marker.getTitle()
            binding.invalidateAll()
            // Bindings are run synchronously so the view is complete before the map draws it.
            binding.executePendingBindings()
            binding.root

        }
    }
}
