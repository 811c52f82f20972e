/*
 * Supplies a custom marker popup for diary entries on a map. getInfoWindow inflates the popup
 * layout and fills the date, the entry type and the animal title from the IDiaryEntryModel stored
 * in the marker tag.
 */
package de.melledor.spo.hunting.diary.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.databinding.WindowDiaryMarkerPopupBinding
import de.melledor.spo.hunting.diary.models.AnimalSpecies
import de.melledor.spo.hunting.diary.models.IDiaryEntryModel
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings
import de.melledor.spo.hunting.shared.helpers.DateTimeHelper

class HuntingGroundInfoWindowAdapter constructor(private val context: Context, private val settings: IGlobalSettings) : GoogleMap.InfoWindowAdapter {

   override fun getInfoContents(marker: Marker): View? {
      // Maps falls back to getInfoContents only when getInfoWindow returns null; with both null,
      // the default window is used.
      return null
   }

   override fun getInfoWindow(marker: Marker): View? {
      // A marker with no tag gets the default info window.
      val tag = marker.tag as IDiaryEntryModel? ?: return null
      val inflater = LayoutInflater.from(context)

      val binding: WindowDiaryMarkerPopupBinding = DataBindingUtil.inflate(inflater, R.layout.window_diary_marker_popup, null, false, null)

      // The date is shown as a two-digit day and month followed by a four-digit year.
      binding.detailText.text = DateTimeHelper.formatDateTime(tag.date, "dd.MM.yyyy")

      // With no type, the subtitle keeps the layout's own text and background.
      tag.type?.let {
         binding.subtitleText.text = binding.subtitleText.context.getText(it.text)
         binding.subtitleText.setBackgroundResource(it.background)
      }

      // The species is matched against AnimalSpecies using the app language. The matching string
      // resource is shown if one exists; otherwise the raw species text is shown, or an empty
      // title when the species is null.
      binding.titleText.text = AnimalSpecies.fromString(tag.animal.species ?: "", settings.appLanguage.locale)?.stringRes?.let {
         context.getText(it)
      } ?: tag.animal.species ?: ""

      binding.executePendingBindings()
      return binding.root
   }
}
