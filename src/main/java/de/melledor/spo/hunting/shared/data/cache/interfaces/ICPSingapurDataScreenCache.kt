/*
 * Declares a cache of Singapur data screen models. It saves one model, reads one by Int profile
 * (possibly null), or reads them all as a list.
 */
package de.melledor.spo.hunting.shared.data.cache.interfaces

import de.melledor.spo.hunting.connectivity.models.singapur.api.SingapurDataScreenDataModel

interface ICPSingapurDataScreenCache {
    fun saveDataScreen(dataScreen: SingapurDataScreenDataModel)

    fun getDataScreen(profile: Int): SingapurDataScreenDataModel?

    fun getDataScreens(): List<SingapurDataScreenDataModel>
}
