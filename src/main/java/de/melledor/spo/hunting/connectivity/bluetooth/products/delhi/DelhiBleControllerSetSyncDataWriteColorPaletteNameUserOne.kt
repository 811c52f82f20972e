/*
 * Writes the constructor's name as the palette name of user slot one, using the first profile's
 * first custom color scheme.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiColorSchemeUser
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData
import io.reactivex.Single

internal class DelhiBleControllerSetSyncDataWriteColorPaletteNameUserOne(
        private val controller: DelhiBleController,
        private val syncData: DelhiSyncData,
        private val name: String
) : Function1<UInt, Single<Unit>> {
    /**
     * The UInt input, which is what the user-one palette writer emits, is unused; the Unit result
     * fits the user-two palette writer's input.
     */
    override fun invoke(it: UInt): Single<Unit> {
        val customColorScheme = (syncData.delhiProfileSettingsModel[0]).customColorSchemes[0]
        return controller.writeColorPaletteName(customColorScheme, DelhiColorSchemeUser.USER_ONE, name)
    }
}
