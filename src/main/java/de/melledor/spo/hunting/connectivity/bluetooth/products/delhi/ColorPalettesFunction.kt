package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData
import io.reactivex.Single

internal class ColorPalettesFunction(private val controller: DelhiBleController, private val profileName: String) :
    (DelhiSyncData) -> Single<List<Int>> {
    /**
     * Reads palettes for profileName only; the syncData argument is ignored.
     */
    override fun invoke(syncData: DelhiSyncData): Single<List<Int>> = controller.readColorPalettes(profileName)
}
