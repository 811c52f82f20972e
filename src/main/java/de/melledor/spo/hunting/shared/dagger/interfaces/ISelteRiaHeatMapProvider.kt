/*
 * Declares loading and removing heat maps by Long id, and exposes the heat map point ids as a
 * mutable list.
 */
package de.melledor.spo.hunting.shared.dagger.interfaces

import io.reactivex.Single

interface ISelteRiaHeatMapProvider {
    // region Properties
    val heatMapPoints: ArrayList<Long>
    // endregion

    // region Methods
    fun loadHeatMap(id: Long): Single<Unit>
    fun removeHeatMap(id: Long): Single<Unit>
    // endregion
}
