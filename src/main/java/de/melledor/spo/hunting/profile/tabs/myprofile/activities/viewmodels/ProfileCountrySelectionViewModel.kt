/*
 * Builds the picker's items. Each Country enum value becomes a CountryName holding its name
 * resource id, localized name and code, and the list is sorted by name and wrapped into a Promise
 * by toDeferred.
 */
package de.melledor.spo.hunting.profile.tabs.myprofile.activities.viewmodels

import de.melledor.spo.hunting.command.shared.toDeferred
import de.melledor.spo.hunting.location.models.Country
import de.melledor.spo.hunting.profile.tabs.myprofile.activities.CountryName
import de.melledor.spo.hunting.shared.activities.viewModels.BaseSingleSearchViewModel
import de.melledor.spo.hunting.shared.common.AndroidStringProvider
import de.melledor.spo.hunting.shared.helpers.StringProvider
import javax.inject.Inject
import org.jdeferred.Promise

class ProfileCountrySelectionViewModel @Inject constructor(stringProvider: AndroidStringProvider) :
    BaseSingleSearchViewModel<CountryName>() {
    val stringProvider: StringProvider = stringProvider

    override fun fetchItems(): Promise<List<CountryName>, Throwable, Int> {
        val items : List<CountryName> = Country.values().map {
            CountryName(
                it.nameRes,
                stringProvider.getString(it.nameRes),
                it.code
            )
        }.sortedBy { it.name }

        return toDeferred(items)
    }
}
