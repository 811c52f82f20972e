/*
 * Ignores its DelhiRecordingMode input and writes the automated-brightness flag from the sync
 * data's general display settings through the controller; the Boolean result is the input type of
 * the touchless-standby writer.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiRecordingMode
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData
import io.reactivex.Single

internal class DelhiBleControllerSetSyncDataWriteAutomaticBrightness(
        private val controller: DelhiBleController,
        private val syncData: DelhiSyncData
) : Function1<DelhiRecordingMode, Single<Boolean>> {
    override fun invoke(it: DelhiRecordingMode): Single<Boolean> {
        return controller.writeAutomaticBrightness(syncData.delhiGeneralSettingsModel.displaySettings.isAutomatedBrightness, true)
    }
}
