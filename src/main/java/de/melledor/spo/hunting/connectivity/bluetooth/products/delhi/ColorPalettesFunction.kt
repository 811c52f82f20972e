/*
 * Reads the custom colour schemes for the given profile name and emits the raw list; the sync data
 * argument is not used.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData
import de.melledor.spo.hunting.connectivity.models.delhi.api.CustomColorScheme
import io.reactivex.Single

internal class ColorPalettesFunction(private val controller: DelhiBleController, private val profileName: String) :
    (DelhiSyncData) -> Single<List<CustomColorScheme>> {
    override fun invoke(syncData: DelhiSyncData): Single<List<CustomColorScheme>> = controller.readColorPalettes(profileName)
}
