/*
 * Ignores the incoming sync data and returns a Single of the captured sync data instead.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData

import io.reactivex.Single

internal class DelhiBleControllerSetSyncDataEmitSyncData(private val data: DelhiSyncData) : (DelhiSyncData) -> Any?
{
    override fun invoke(it: DelhiSyncData) = Single.just(data)
}
