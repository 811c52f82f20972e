/*
 * Writes the constructor's name as the palette name of user slot two, using the first profile's
 * second custom color scheme.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiColorSchemeUser
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData
import io.reactivex.Single

internal class DelhiBleControllerSetSyncDataWriteColorPaletteNameUserTwo(
        private val controller: DelhiBleController,
        private val syncData: DelhiSyncData,
        private val name: String
) : Function1<UInt, Single<Unit>> {
    /**
     * Index 1 pairs with USER_TWO; the slot comes from these two literals, not from the ignored
     * UInt input.
     */
    override fun invoke(it: UInt): Single<Unit> {
        val customColorScheme = (syncData.delhiProfileSettingsModel[0]).customColorSchemes[1]
        return controller.writeColorPaletteName(customColorScheme, DelhiColorSchemeUser.USER_TWO, name)
    }
}
