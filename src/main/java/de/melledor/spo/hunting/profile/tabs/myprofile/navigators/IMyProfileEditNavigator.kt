/*
 * Declares a call opening country selection with an optional preselected country.
 */
package de.melledor.spo.hunting.profile.tabs.myprofile.navigators

import de.melledor.spo.hunting.location.models.Country

interface IMyProfileEditNavigator {
    fun openCountrySelection(selectedCountry: Country?)
}
