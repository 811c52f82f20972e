/*
 * Writes the first profile's second custom color scheme (index 1) as the user-two palette,
 * ignoring its Unit input.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiColorSchemeUser
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData
import io.reactivex.Single

internal class DelhiBleControllerSetSyncDataWriteColorPaletteUserTwo(
        private val controller: DelhiBleController,
        private val syncData: DelhiSyncData
) : Function1<Unit, Single<UInt>> {
    /**
     * The Unit input fits after a name writer, and the UInt output fits the user-two name writer.
     */
    override fun invoke(it: Unit): Single<UInt> {
        val customColorScheme = (syncData.delhiProfileSettingsModel[0]).customColorSchemes[1]
        return controller.writeColorPalette(customColorScheme, DelhiColorSchemeUser.USER_TWO)
    }
}
