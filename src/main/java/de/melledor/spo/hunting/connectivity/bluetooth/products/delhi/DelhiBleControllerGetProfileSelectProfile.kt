/*
 * Step typed on DelhiSyncData that writes the selected profile index to the controller.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData

import io.reactivex.Completable

internal class DelhiBleControllerGetProfileSelectProfile(
    private val controller: DelhiBleController,
    private val idProfile: Int,
) : (DelhiSyncData) -> Completable {

    override fun invoke(syncData: DelhiSyncData): Completable {
        // Profiles are numbered from 1 but written 0-based, so idProfile 3 sends index 2.
        val selectProfileData = idProfile - 1

        return controller.writeSelectedProfileIndex(selectProfileData)
    }
}
