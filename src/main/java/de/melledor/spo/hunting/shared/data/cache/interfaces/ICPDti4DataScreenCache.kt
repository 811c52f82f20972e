/*
 * Declares only a lookup of a Dti4 data screen model by Int profile, possibly null.
 */
package de.melledor.spo.hunting.shared.data.cache.interfaces

import de.melledor.spo.hunting.connectivity.models.dti4.Dti4DataScreenDataModel

interface ICPDti4DataScreenCache {
    fun getDataScreen(profile: Int): Dti4DataScreenDataModel?
}
