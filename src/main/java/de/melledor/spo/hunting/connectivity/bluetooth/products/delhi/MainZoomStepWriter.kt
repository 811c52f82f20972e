/*
 * Writes the stored main zoom step through the controller and yields the written Float. The
 * Boolean argument is ignored and only fits the function type.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.api.DelhiSettingsData

import io.reactivex.Single

@Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE")
internal class MainZoomStepWriter(
    private val controller: DelhiBleController,
    private val settings: DelhiSettingsData,
    private val isProfile: Boolean
) : (Boolean) -> Single<Float> {
    override operator fun invoke(i: Boolean) = controller.writeZoomStep(
        settings.mainZoomStep,
        isProfile
    )
}
