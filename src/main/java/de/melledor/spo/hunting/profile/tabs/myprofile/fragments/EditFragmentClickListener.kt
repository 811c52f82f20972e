/*
 * Routes each click on the profile edit screen to one MyProfileEditFragment action, chosen by the
 * integer tag given at construction. Tags 0 to 3 save the profile, pick a country, pick a passion
 * or pick a birth date, and any other tag opens the media picker limited to photos and local
 * images or videos.
 */
package de.melledor.spo.hunting.profile.tabs.myprofile.fragments

import android.view.View

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.profile.tabs.myprofile.consts.Passion
import de.melledor.spo.hunting.shared.dialogs.DateTimePickerDialog
import de.melledor.spo.hunting.shared.dialogs.ListStringResDialogBuilder
import de.melledor.spo.hunting.shared.helpers.HuntingMediaPicker
import de.melledor.spo.hunting.shared.helpers.MediaType

import java.util.EnumSet

import org.joda.time.DateTime

class EditFragmentClickListener(private val fragment: MyProfileEditFragment, private val tag: Int): View.OnClickListener {
    override fun onClick(v: View) {
        // The tag tells which control of the edit screen was clicked
        when (tag) {
            0 -> fragment.saveProfile()
            // Passes the country held in the view model, so the selection can start from it.
            1 -> fragment.navigator.openCountrySelection(fragment.viewModel.country.getFieldValue())
            2 -> {
                val builder = ListStringResDialogBuilder(fragment.requireContext(), Passion.values())
                builder.setTitle(R.string.passion)
                builder.hideButtons = true
                // Preselects the view model's current passion among all Passion values.
                builder.setSelection(fragment.viewModel.passion)
                builder.show()
            }
            // Shows only the date picker, starting from the stored birth date or from now when
            // none is set. The chosen value goes back through setBirthDate.
            3 -> DateTimePickerDialog(fragment.context, fragment.viewModel.birthDate.getFieldValue() ?: DateTime.now(), DateTimePickerDialog.OnDateTimeSet { fragment.viewModel.setBirthDate(it) }, 0)
                .showDatePicker()
            else -> HuntingMediaPicker.showMediaTypePickerWithoutDevices(fragment, fragment.getString(R.string.add_photo), EnumSet.of(MediaType.Photo, MediaType.LocalImagesAndVideos))
        }
    }
}
