/*
 * Writes the first profile's third custom color scheme (index 2) as the user-three palette,
 * ignoring its Unit input and emitting a UInt.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiColorSchemeUser
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData
import io.reactivex.Single

internal class DelhiBleControllerSetSyncDataWriteColorPaletteUserThree(
        private val controller: DelhiBleController,
        private val syncData: DelhiSyncData
) : Function1<Unit, Single<UInt>> {
    /**
     * The UInt result matches the input type of the user-three name writer.
     */
    override fun invoke(it: Unit): Single<UInt> {
        val customColorScheme = (syncData.delhiProfileSettingsModel[0]).customColorSchemes[2]
        return controller.writeColorPalette(customColorScheme, DelhiColorSchemeUser.USER_THREE)
    }
}
