/*
 * Writes the constructor's name as the palette name of user slot three, using the first profile's
 * third custom color scheme.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiColorSchemeUser
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData
import io.reactivex.Single

internal class DelhiBleControllerSetSyncDataWriteColorPaletteNameUserThree(
        private val controller: DelhiBleController,
        private val syncData: DelhiSyncData,
        private val name: String
) : Function1<UInt, Single<Unit>> {
    /**
     * Index 2 pairs with USER_THREE, so the first profile's scheme list needs at least three
     * entries; the UInt input is unused.
     */
    override fun invoke(it: UInt): Single<Unit> {
        val customColorScheme = (syncData.delhiProfileSettingsModel[0]).customColorSchemes[2]
        return controller.writeColorPaletteName(customColorScheme, DelhiColorSchemeUser.USER_THREE, name)
    }
}
