/*
 * Writes the stored contrast value from the settings through the controller, together with
 * isProfile. The Int argument is never read and only satisfies the function type.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.api.DelhiSettingsData

import io.reactivex.Single

@Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE")
internal class ContrastLevelWriter(
    private val controller: DelhiBleController,
    private val settings: DelhiSettingsData,
    private val isProfile: Boolean
) : (Int) -> Single<Int> {
    override operator fun invoke(i: Int) = controller.writeContrastLevel(
        settings.contrast,
        isProfile
    )
}
