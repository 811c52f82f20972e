/*
 * Declares a cache of Tokio data screen models. It saves one model, reads one by Int profile
 * (possibly null), or reads them all as a list.
 */
package de.melledor.spo.hunting.shared.data.cache.interfaces

import de.melledor.spo.hunting.connectivity.models.tokio.api.TokioDataScreenDataModel

interface ICPTokioDataScreenCache {
    fun saveDataScreen(dataScreen: TokioDataScreenDataModel)

    fun getDataScreen(profile: Int): TokioDataScreenDataModel?

    fun getDataScreens(): List<TokioDataScreenDataModel>
}
