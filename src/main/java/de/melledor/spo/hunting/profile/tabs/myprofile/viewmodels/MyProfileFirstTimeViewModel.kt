/*
 * Copies email, full name and initials from the root view model's shared profile into its own
 * fields, at construction and on each refresh call; a null profile leaves the fields unchanged.
 */
package de.melledor.spo.hunting.profile.tabs.myprofile.viewmodels

import androidx.databinding.ObservableField
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setFieldValue

class MyProfileFirstTimeViewModel(
	rootViewModel: MyProfileRootViewModel) {

	/**
	 * Same ObservableField instance as the root's, not a copy.
	 */
	val profile = rootViewModel.profile
	val email = ObservableField<String>()
	val fullName = ObservableField<String>()
	val initials = ObservableField<String>()

	fun refresh() {
		profile.getFieldValue()?.let {
			email.setFieldValue(it.email)
			fullName.setFieldValue("${it.firstName} ${it.lastName}")
			// Empty first or last names add no letter; "Anna", "Berg" gives "AB".
			initials.setFieldValue("${it.firstName.take(1)}${it.lastName.take(1)}")
		}
	}

	init {

		refresh()
	}
}
