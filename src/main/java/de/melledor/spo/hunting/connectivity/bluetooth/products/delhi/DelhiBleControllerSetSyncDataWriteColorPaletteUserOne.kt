/*
 * Ignores the OSD visibility value passed in and writes the first profile's first custom color
 * scheme as the user-one palette, emitting a UInt.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiColorSchemeUser
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiOSDElementsVisibility
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData
import io.reactivex.Single

internal class DelhiBleControllerSetSyncDataWriteColorPaletteUserOne(
        private val controller: DelhiBleController,
        private val syncData: DelhiSyncData
) : Function1<DelhiOSDElementsVisibility, Single<UInt>> {
    /**
     * Taking DelhiOSDElementsVisibility lets this follow the OSD visibility writer; its UInt
     * output is what the user-one name writer takes.
     */
    override fun invoke(it: DelhiOSDElementsVisibility): Single<UInt> {
        val customColorScheme = (syncData.delhiProfileSettingsModel[0]).customColorSchemes[0]
        return controller.writeColorPalette(customColorScheme, DelhiColorSchemeUser.USER_ONE)
    }
}
