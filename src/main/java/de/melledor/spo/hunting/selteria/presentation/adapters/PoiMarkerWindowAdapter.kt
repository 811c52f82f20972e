/*
 * Builds the contents of map marker info windows and picks a layout from the marker's tag. A
 * DiaryEntryMarkerData tag gets the diary layout, whose title is resolved from the snippet as an
 * animal species. A PoiMarkerData tag, or any other tag including null, gets the point-of-interest
 * layout, with the category name as title, the snippet as subtitle and the marker title as detail.
 * getInfoWindow returns null, so the map keeps its default frame and asks getInfoContents for the
 * inside.
 */
package de.melledor.spo.hunting.selteria.presentation.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import de.melledor.spo.hunting.databinding.WindowDiaryMarkerPopupBinding
import de.melledor.spo.hunting.databinding.WindowPoiMarkerPopupBinding
import de.melledor.spo.hunting.diary.models.AnimalSpecies
import de.melledor.spo.hunting.selteria.presentation.helpers.DiaryEntryMarkerData
import de.melledor.spo.hunting.selteria.presentation.helpers.PoiMarkerData
import java.util.Locale

class PoiMarkerWindowAdapter(private val context: Context, private val locale: Locale) : GoogleMap.InfoWindowAdapter {
    private fun createPoiWindowView(marker: Marker): View {
        val binding = WindowPoiMarkerPopupBinding.inflate(LayoutInflater.from(context), null, false)
        // A null tag or a tag without a category leaves categoryId null, which later gives an
        // empty title instead of a resource lookup.
        val categoryId = (marker.tag as PoiMarkerData?)?.poiCategory?.nameId
        val hasTitle = marker.title.isNullOrEmpty() == false
        // A null or empty marker title hides both the detail text and its separator, so no blank
        // row with a divider line is left behind.
        when {
            hasTitle == false -> {
                binding.detailText.visibility = View.GONE
                binding.separator.divider.visibility = View.GONE
            }
            else -> {
                binding.detailText.text = marker.title ?: ""
            }
        }

        binding.titleText.text = categoryId?.let { context.getText(it) } ?: ""
        binding.subtitleText.text = marker.snippet
        // Bindings are flushed at once because the returned view goes straight to the map, instead
        // of waiting for the next frame.
        binding.executePendingBindings()
        return binding.root
    }

    override fun getInfoContents(marker: Marker): View? {
        val tag = marker.tag
        return if (tag is PoiMarkerData) {
            createPoiWindowView(marker)
        } else if (tag is DiaryEntryMarkerData) {
            val binding = WindowDiaryMarkerPopupBinding.inflate(LayoutInflater.from(context), null, false)
            // A null entryType skips this block, leaving the subtitle's layout text and background
            // unchanged.
            val entryType = (marker.tag as DiaryEntryMarkerData?)?.entryType
            binding.detailText.text = marker.title
            entryType?.let {
                binding.subtitleText.text = context.getText(it.text) ?: ""
                binding.subtitleText.setBackgroundResource(it.background)
            }

            // The snippet holds the species string, parsed with the given locale. If no species is
            // found, or the found species has no string resource, the raw snippet is shown as the
            // title instead.
            AnimalSpecies.fromString(marker.snippet ?: "", locale)?.let { species ->
                binding.titleText.text = species.stringRes?.let { context.getText(it) } ?: marker.snippet ?: ""
            } ?: kotlin.run {
                // when species entry is not found, show the species string instead
                binding.titleText.text = marker.snippet ?: ""
            }
            binding.executePendingBindings()
            binding.root
        } else {
            createPoiWindowView(marker)
        }
    }

    /**
     * Returning null makes the map draw its default window frame and fill it through
     * getInfoContents.
     */
    override fun getInfoWindow(marker: Marker): View? {
        return null
    }
}
