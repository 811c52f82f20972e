/*
 * Mirrors the root view model's shared profile into formatted fields for a read-only profile
 * display, filled at construction and again by refreshFields. Full name joins first and last name
 * with a space, initials take the first letter of each, and the birth date uses a pattern built
 * from dateFormat and the app's language and measurement system.
 */
package de.melledor.spo.hunting.profile.tabs.myprofile.viewmodels

import androidx.databinding.ObservableField
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.location.models.Country
import de.melledor.spo.hunting.profile.tabs.myprofile.consts.Passion
import de.melledor.spo.hunting.shared.binding.adapters.toLocalPattern
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel

class MyProfileViewModel(
	rootViewModel: MyProfileRootViewModel,
	val settings: IGlobalSettings) : BaseViewModel() {

	val dateFormat = "yyyy/MM/dd"
	val profile = rootViewModel.profile
	val email = ObservableField<String>()
	val fullName = ObservableField<String>()
	val country = ObservableField<Country>()
	val birthDateText = ObservableField<String>()
	val passion = ObservableField<Passion>()
	val initials = ObservableField<String>()

	fun refreshFields() {
		// With no profile loaded, every field keeps its previous value.
		profile.getFieldValue()?.let {
			email.setFieldValue(it.email)
			fullName.setFieldValue("${it.firstName} ${it.lastName}")
			country.setFieldValue(it.country)
			// A null birth date sets the text to null rather than an empty string.
			birthDateText.setFieldValue(
				it.birth?.toString(
					toLocalPattern(dateFormat, settings.appLanguage, settings.measurementSystem)))
			passion.setFieldValue(it.passion)
			// Empty first or last names add no letter.
			initials.setFieldValue("${it.firstName.take(1)}${it.lastName.take(1)}")
		}
	}

	init {
		refreshFields()
	}
}
